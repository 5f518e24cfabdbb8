package dranenex.bowandarrow;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import dranenex.bowandarrow.Obj.Text;

/**
 * Shows the top ten names and scores for classic and endless side by side in four text columns.
 */
public class HighScoreListener extends Actor {

	//declared
	private Text Tnames;		//text of classic names
	private Text Tnames2;		//text of endless names
	private Text Tscores;		//text of classic scores
	private Text Tscores2;		//text of endless scores
	private Preferences Pr;		//save of preferences to hold high scores
	
	//constructor
	HighScoreListener(){
		String temp ="";				//text var
		String temp2 ="";				//text var
		String temp3 ="";				//text var
		String temp4 ="";				//text var
		// Keys HS1n/H1n hold classic names and scores, and HS2n/H2n endless ones, for n 0 to 9.
		// Missing keys read as "" and 0.
		Pr = Gdx.app.getPreferences("BowAndArrow.dat");
		for(int n=0;n<10;n++){
			temp+="\n"+Pr.getString("HS1"+n);
			temp2+="\n"+Pr.getInteger("H1"+n);
			temp3+="\n"+Pr.getString("HS2"+n);
			temp4+="\n"+Pr.getInteger("H2"+n);
		}
		temp="     CLASSIC MODE\n\n"+temp;
		// The two leading newlines match the two-line heading on the name columns, so rows line
		// up.
		temp2="\n\n"+temp2;
		temp4="\n\n"+temp4;
		temp3="        ENDLESS MODE\n\n"+temp3;
		Tnames = new Text(temp,50,400,1,1,0.5f,0.91f);
		Tscores = new Text(temp2,300,400,1,1,0.5f,0.91f);
		Tnames2 = new Text(temp3,400,400,1,1,0.5f,0.91f);
		Tscores2 = new Text(temp4,650,400,1,1,0.5f,0.91f);		
	}

	//draw method
	public void draw (SpriteBatch batch,float parentAlpha)
	{
		batch.setColor(1,1,1,1);
		Tnames.draw(batch, parentAlpha);
		Tscores.draw(batch, parentAlpha);
		Tnames2.draw(batch, parentAlpha);
		Tscores2.draw(batch, parentAlpha);
	}

	//hit method
	public Actor hit (float x, float y)
	{
		return this;
	}

	//touchDown method
	public boolean touchDown(float x,float y,int pointer){
		return true;
	}

	//touchDragged method
	public void touchDragged(float x,float y,int pointer){

	}

	//touchUp method
	public void touchUp(float x,float y,int pointer){
		// Any tap returns to the menu.
		BaseApp.docleanall();
		BaseApp.stage.addActor(new MenuListener());
	}
}
