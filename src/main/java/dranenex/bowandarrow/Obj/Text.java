/*
 * Draws a string as a scene2d actor, using glyphs cut from one shared font texture. The
 * constructor slices that texture into TextureRegions from the offset tables and stores position,
 * color and text. Each draw call walks the string, picks a region by character class, and moves a
 * pen position right by that glyph's width. Newlines return the pen to the left edge and move it
 * down. settext and setcolor change what the next draw renders, and input is turned off so the
 * actor never takes touches.
 */
package dranenex.bowandarrow.Obj;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import dranenex.bowandarrow.TexManager;

public class Text extends Actor{
	
	//texture stuff
	private TextureRegion[] lowerCaseRegions = new TextureRegion[26];
	private TextureRegion[] upperCaseRegions = new TextureRegion[26];
	private TextureRegion[] digitRegions = new TextureRegion[10];
	private TextureRegion[] punctuationRegions = new TextureRegion[11];
	
	//these are the pixel positions of each character in the image
	private int[] lowerCaseOffsets = {0, 10, 21, 28, 39, 47, 54, 63, 73, 79, 84, 94, 100, 115, 127, 136, 146, 159, 167, 176, 183, 194, 204, 221, 230, 242, 251};
	/**
	 * Each table has one more entry than its region array because glyph i spans offsets[i] up to
	 * offsets[i+1]: 27 entries for 26 letters, 11 for 10 digits and 12 for 11 punctuation marks.
	 */
	private int[] upperCaseOffsets = {0, 18, 34, 48, 65, 78, 90, 105, 116, 129, 142, 156, 170, 195, 208, 224, 238, 254, 270, 286, 300, 317, 330, 353, 371, 387, 400};
	private int[] digitOffsets = {251, 265, 271, 282, 295, 306, 319, 331, 343, 356, 369};
	private int[] punctuationOffsets = {369, 373, 376, 381, 386, 392, 406, 423, 431, 437, 443, 468};
	
	private Texture Fonte;
	//The text's color
	float r;
	float g;
	float b;
	float a;

	String text;
	
	public Text(String ptext, int px, int py, float pr, float pg, float pb, float pa)
	{
		// All regions point into this one texture, so it must be loaded in TexManager before any
		// Text is built.
		Fonte = TexManager.Tex.get(TexManager.tFont);
		
		
		//generate texture regions for all characters
		for (int i = 0; i < 26; i++){
			// For example, 'b' is index 1, starting at x 10 with width 21-10 = 11 pixels and
			// height 24 from the top row.
			lowerCaseRegions[i] = new TextureRegion(Fonte, lowerCaseOffsets[i], 0, lowerCaseOffsets[i + 1] - lowerCaseOffsets[i], 24);
		}
		
		for (int i = 0; i < 26; i++){
			// Capitals sit on a second row that starts at y 31 and is 57 pixels tall; draw lowers
			// them by 32 pixels to line up with the small glyphs.
			upperCaseRegions[i] = new TextureRegion(Fonte, upperCaseOffsets[i], 31, upperCaseOffsets[i + 1] - upperCaseOffsets[i], 57);
		}
		
		for (int i = 0; i < 10; i++){
			// Digits share the top row and begin at 251, where the lower case letters end.
			digitRegions[i] = new TextureRegion(Fonte, digitOffsets[i], 0, digitOffsets[i + 1] - digitOffsets[i], 24);
		}
		
		for (int i = 0; i < 11; i++){
			punctuationRegions[i] = new TextureRegion(Fonte, punctuationOffsets[i], 0, punctuationOffsets[i + 1] - punctuationOffsets[i], 24);
		}
		
		
		
		//save state info
		this.x = px;
		this.y = py;
		this.r = pr;
		this.g = pg;
		this.b = pb;
		this.a = pa;
		this.text = ptext;
		
		//make this not touchable!
		this.touchable = false;
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		float px = this.x;
		float py = this.y;
		
		//set the text color.
		batch.setColor(r, g, b, a);
		// px is the pen's x position and starts at the actor's x; py only changes on a newline.
		for (int i = 0; i < text.length(); i++){ //main loop for drawing text, goes until the end of the string's length
			// Letters and digits advance by their own glyph width, e.g. 'c' adds 28-21 = 7. A
			// character that matches no branch, such as a tab, is skipped without moving the pen.
			if (text.charAt(i) >= 'a' && text.charAt(i) <= 'z'){
				batch.draw(lowerCaseRegions[text.charAt(i)-97], px, py);
				//advance px by the size of this character
				px+=lowerCaseOffsets[text.charAt(i)-97+1]-lowerCaseOffsets[text.charAt(i)-97];
			}
			if (text.charAt(i) >= '0' && text.charAt(i) <= '9'){
				batch.draw(digitRegions[text.charAt(i)-48], px, py);
				px+=digitOffsets[text.charAt(i)-48+1]-digitOffsets[text.charAt(i)-48];
			}
			if (text.charAt(i) >= 'A' && text.charAt(i) <= 'Z'){
				batch.draw(upperCaseRegions[text.charAt(i)-65], px, py-32f);
				px+=upperCaseOffsets[text.charAt(i)-65+1]-upperCaseOffsets[text.charAt(i)-65];
			}
			// Punctuation uses fixed advances here instead of the offset table, and the cases use
			// region indexes in reverse order from '!' at 0 to '@' at 10.
			switch(text.charAt(i)){
			case '@':
				batch.draw(punctuationRegions[10], px, py);
				px+=26f;
				break;
				
			case '?':
				batch.draw(punctuationRegions[9], px, py);
				px+=5f;
				break;
				
			case ')':
				batch.draw(punctuationRegions[8], px, py);
				px+=5f;
				break;
			
			case '(':
				batch.draw(punctuationRegions[7], px, py);
				px+=5f;
				break;
				
			case '+':
				batch.draw(punctuationRegions[6], px, py);
				px+=5f;
				break;
				
			case '-':
				batch.draw(punctuationRegions[5], px, py);
				px+=12f;
				break;
				
			case ';':
				batch.draw(punctuationRegions[4], px, py);
				px+=5f;
				break;
				
			case ':':
				batch.draw(punctuationRegions[3], px, py);
				px+=5f;
				break;
				
			case ',':
				batch.draw(punctuationRegions[2], px, py);
				px+=5f;
				break;
				
			case '.':
				batch.draw(punctuationRegions[1], px, py);
				px+=3f;
				break;
				
			case '!':
				batch.draw(punctuationRegions[0], px, py);
				px+=4f;
				break;
				
			// Moves down 24 pixels, the height of a lower case glyph, and back to the starting x.
			case '\n':
				py -= 24f;
				px = this.x;
				break;
				
			case ' ':
				px += 5f;
				break;
			}
		}
	}
	
	/*
	 * Methods to change text and text color
	 */
	public void settext(String ptext)
	{
		// Takes effect on the next draw; the regions depend only on the font, so they need no
		// rebuild.
		this.text = ptext;
	}
	
	public void setcolor(float pr, float pg, float pb, float pa)
	{
		this.r = pr;
		this.g = pg;
		this.b = pb;
		this.a = pa;
	}
	
	/**
	 * Returning null means stage hit tests never select this actor, and together with touchable
	 * set to false the empty touch handlers below are never reached.
	 */
	@Override
	  public Actor hit(float x, float y) {
	    return null;
	  }
	 
	  @Override
	  public boolean touchDown(float x, float y, int pointer) {
	    return false;
	  }
	 
	  @Override
	  public void touchDragged(float x, float y, int pointer) { }
	 
	  @Override
	  public void touchUp(float x, float y, int pointer) { }
}
