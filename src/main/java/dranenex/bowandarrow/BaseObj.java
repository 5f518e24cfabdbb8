/*
 * Implements a scene2d Actor with a sprite-sheet animation, constant-acceleration motion, color
 * tint and an axis-aligned collision box. Each act call moves the object, runs the subclass hook
 * managedmove, then advances the animation, all skipped while globals.PAUSE is set. BaseApp walks
 * its objects list calling collides and oncollision, and its cleanup sets state to stateRemove,
 * which move turns into markToRemove. Subclasses set position, velocity, animation and collision
 * region through the setters and override managedmove and oncollision.
 */
package dranenex.bowandarrow;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class BaseObj extends Actor{
	private Texture texture;
	private TextureRegion[] sprites;
	private int currentframe;
	private int tiles;
	private int framestart;
	private int frameend;
	private int loops;
	private float frameduration;
	private double timepassed;
	private boolean animating;
	private float vx;
	private float vy;
	private float ax;
	private float ay;
	private float alpha = 1f;
	private float r = 1f;
	private float g = 1f;
	private float b = 1f;
	private int rx1;
	private int ry1;
	private int rx2;
	private int ry2;
	private int xl;
	private int yl;
	public  int state;
	public  int type;
	public  int collideswith;
	
	/**
	 * Splits the texture into an equal grid and stores frames row by row, so in a 4x2 sheet frame
	 * 5 is row 1, column 1. The default animation has zero loops, so it stays on frame 0.
	 */
	protected BaseObj( int texindex, int HorizontalTiles, int VerticalTiles){
		texture = TexManager.Tex.get( texindex );
		TextureRegion[][] tmp = TextureRegion.split(texture,texture.getWidth()/HorizontalTiles,texture.getHeight()/VerticalTiles);
		width = texture.getWidth()/HorizontalTiles;
		height = texture.getHeight()/VerticalTiles;
		tiles = HorizontalTiles*VerticalTiles;
		sprites = new TextureRegion[tiles];
		for (int i = 0; i < VerticalTiles; i++) {
			for (int j = 0; j < HorizontalTiles; j++) {
				sprites[i*HorizontalTiles + j] = tmp[i][j];
			}
		}
		setanimation(1000f, 0, 0 ,0);
		state = globals.stateAlive;
		touchable = false;
	}
	/**
	 * loops -1 repeats forever and a positive value counts passes left. Frame = start +
	 * floor(elapsed / duration); e.g. 0.1 s frames 2..5 at 0.25 s gives frame 4. Past frameend,
	 * the last pass holds on frameend and animating turns false on the next call.
	 */
	public void animate( double deltatime ){
		if (loops > 0 || loops == -1 ){
			animating = true;
			timepassed = timepassed + deltatime;
			currentframe = framestart + (int) Math.floor( timepassed / frameduration );
			if( currentframe > frameend ){
				if (loops>0){
					loops--;
				}
				if (loops != 0){
					currentframe = framestart;
				}else{
					currentframe = frameend;
				}
				timepassed = 0f;
			}
		}else{
			animating = false;
		}
	}
	public void setanimation( float FRAMEDURATION, int FRAMESTART, int FRAMEEND, int LOOPS ){
		// Duration is given in milliseconds and stored in seconds, matching the delta times passed
		// to animate.
		frameduration = FRAMEDURATION/1000f;
		framestart = FRAMESTART;
		frameend = FRAMEEND;
		loops = LOOPS;
		timepassed = 0f;
		currentframe = FRAMESTART;
		animating = true;
	}
	/**
	 * Sorts the corners so rx1 <= rx2 and ry1 <= ry2; the box is an offset from x,y with size xl
	 * by yl.
	 */
	public void setcollisionregion( int x1, int y1, int x2, int y2 ){
		if( x1 < x2 ){
			rx1 = x1;
			rx2 = x2;
		}else{
			rx1 = x2;
			rx2 = x1;
		}
		if( y1 < y2 ){
			ry1 = y1;
			ry2 = y2;
		}else{
			ry1 = y2;
			ry2 = y1;
		}
		xl = rx2 - rx1;
		yl = ry2 - ry1;
	}
	public void setalpha( float alpha ){
		this.alpha = alpha;
	}
	public void setcolor( float pr, float pg, float pb){
		this.r = pr;
		this.b = pb;
		this.g = pg;
	}
	
	public void setposition( float xa, float ya ){
		x = xa;
		y = ya;
	}
	public void setvelocity( float xa, float ya ){
		vx = xa;
		vy = ya;
	}
	public void setacceleration( float xa, float ya ){
		ax = xa;
		ay = ya;
	}
	public void settype( int t ){
		type = t;
	}
	public void setcollideswith( int t ){
		collideswith = t;
	}
	public float getalpha(){
		return alpha;
	}
	public float getx(){
		return x;
	}
	public float gety(){
		return y;
	}
	public float getvx(){
		return vx;
	}
	public float getvy(){
		return vy;
	}
	public float getax(){
		return ax;
	}
	public float getay(){
		return ay;
	}
	public int getframe(){
		return currentframe;
	}
	public void setframe( int f ){ 
		currentframe = f; 
		// Moves the elapsed time to the start of frame f, so animate continues from f instead of
		// jumping back.
		timepassed = (f - framestart)*frameduration;
	}
	public boolean isanimating(){
		return animating;
	}
	/**
	 * Updates position with the old velocity before applying acceleration (explicit Euler step).
	 */
	public void move( float deltatime ){
		x = x + vx*deltatime;
		y = y + vy*deltatime;
		vx = vx + ax*deltatime;
		vy = vy + ay*deltatime;
		
		if (state == globals.stateRemove){
    		this.markToRemove(true);
		}
	}
	
	public void managedmove( float deltatime ){
	}
	
	@Override
	public void act(float deltaTime) {
		if(!globals.PAUSE){
			move(deltaTime);
			managedmove(deltaTime);
			animate(deltaTime);
		}
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		 batch.setColor(r, g, b, alpha );
		 batch.draw(sprites[currentframe], x, y);
		 // Resets the batch color so the tint does not carry over to actors drawn after this one.
		 batch.setColor(1f, 1f, 1f, 1f );
	}
	@Override
    public Actor hit (float x, float y) {
            // Coordinates are local to the actor; the strict comparisons leave its edges outside.
            return (x > 0 && x < width && y > 0 && y < height) ? this : null;
    }
	@Override
	public boolean touchDown (float x, float y, int pointer) {
    	return false;
    }
    @Override
    public void touchUp (float x, float y, int pointer) {
    }
    @Override
    public void touchDragged (float x, float y, int pointer) {
    }
    /**
     * Returns true when the two world-space boxes overlap; touching edges count, e.g. boxes 0..10
     * and 10..20 collide.
     */
    public boolean collides(BaseObj base){
        if (x + rx1 > base.x + base.rx1 + base.xl) return false;
        if (y + ry1 > base.y + base.ry1 + base.yl) return false;
        if (x + rx1 + xl < base.x + base.rx1) return false;
        if (y + ry1 + yl < base.y + base.ry1) return false;
        return true;
    }
    public void oncollision(BaseObj base){
    }
}
