/*
 * Defines a shuriken that moves left at 60 units per second while weaving up and down by 32 around
 * its spawn height. An arrow hit scores 240, removes the arrow and keeps the hit frame for half a
 * second before removal. Touching the archer while alive ends the game.
 */
package dranenex.bowandarrow.Obj;

import dranenex.bowandarrow.BaseObj;
import dranenex.bowandarrow.TexManager;
import dranenex.bowandarrow.globals;

//Score +240
public class Shuriken extends BaseObj{
	/**
	 * Used as the wave phase in radians while alive, and as the seconds left once dying.
	 */
	private float delay;
	/**
	 * Spawn height, which is the centre line of the wave.
	 */
	private float inity;
	
	public Shuriken(float x, float y) {
		super(TexManager.tShuriken,4,1);
		//Position
		setposition(x, y);
		//Velocity
		setvelocity(-60f, 0f);
		//Animation
		setanimation(100,0,1,-1);
		//Collision size
		setcollisionregion(0, 0, 32, 32);
		//Type flag
		settype(24);
		setcollideswith(globals.typearrow);
		inity=y;
	}
	
	@Override
	public void managedmove(float dt) {
		if(x<-width) {
			state=globals.stateDead;
		}
		if(state==globals.stateDying) {
			if(delay>0) {
				delay-=dt;
			} else {
				state=globals.stateDead;
			}
		} else {
			//Sine wave around the starting height
			delay+=dt*3f;
			setposition(getx(),inity+32f*(float)Math.sin(delay));
			// Wrapping at 2π keeps the phase small without any jump, because sin repeats.
			if(delay>2*Math.PI)delay=0;
		}
	}
	
	@Override
	public void oncollision(BaseObj obj) {
		// 2 = Arrow 
		if((obj.type&globals.typearrow)!=0 && state==globals.stateAlive) {
			setanimation(0,2,2,0);
			setvelocity(-10f,0f);
			// The phase is overwritten with a 0.5 s removal countdown.
			delay=0.5f;
			state=globals.stateDying;
			obj.state=globals.stateDead;
			globals.SCORE+=240;
		}
		//1 = Archer
		if((obj.type&globals.typearcher)!=0 && state==globals.stateAlive) {
			globals.GAMESTATE=globals.gameOver;
		}
	}
}
