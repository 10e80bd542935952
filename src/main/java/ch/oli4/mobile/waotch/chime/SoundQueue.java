/*
 * Plays strings of tone characters on its own thread. Strings are added to a MessageQueue, at the
 * back or at the front, and the thread takes them one by one. Each character is looked up in tones
 * and its Action is run. After every character, bound or not, the thread pauses for delay ms, so
 * unbound characters such as '.' act as rests. cancelCurrent ends the string being played, and the
 * strings still queued play on.
 */
package ch.oli4.mobile.waotch.chime;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

import ch.oli4.mobile.scheduler.Pacer;
import ch.oli4.mobile.scheduler.MessageQueue;
import ch.oli4.mobile.feedback.FlashAction;
import ch.oli4.mobile.feedback.SoundPool;
import ch.oli4.mobile.feedback.Delay;
import ch.oli4.mobile.feedback.Action;
import ch.oli4.mobile.feedback.VibrateAction;

/**
 * SoundQueue plays a queue of strings with each char being a tone
 * that is to be played.
 */
public final class SoundQueue implements Runnable {
	private Hashtable tones;
	private MessageQueue queue;
	
	private int delay=200;
	
	private volatile boolean playing=false;
	
	/**
	* Binds the notes c to h to tones named after the given prefix.
	*/
	public SoundQueue (MIDlet m,String name,Object car)
	{
		this(m);
		bindTone('c',new SoundPool(name+0,car));
		bindTone('d',new SoundPool(name+1,car));
		bindTone('e',new SoundPool(name+2,car));
		bindTone('f',new SoundPool(name+3,car));
		bindTone('g',new SoundPool(name+4,car));
		bindTone('a',new SoundPool(name+5,car));
		bindTone('h',new SoundPool(name+6,car));
	}
	
	private SoundQueue (MIDlet m)
	{
		tones=new Hashtable();
		
		bindTone('v',new VibrateAction(222,m));
		bindTone('l',new FlashAction(222,m));
		bindTone('s',new Delay(1000));	
		queue=new MessageQueue();
		Thread t=new Thread(this);
		// Raises the thread's priority by 32, capped at MAX_PRIORITY.
		t.setPriority(Math.min(t.getPriority()+32,Thread.MAX_PRIORITY));
		t.start();
	}	
	
	public void bindTone(char c,Action t) {
		// Every binding gets kind 1, which run turns into execute; kinds 0 and 2 are handled there
		// but never created here.
		tones.put(new Character(c),new ChimeEntry(this,t,1));
	}
	
	public void setDelay(int i) {
		delay=i;
	}
	
	public void playRepeated(String s,int count,boolean atFront) {
		System.out.println("sequencer play "+count+"x \""+s+"\"");
		for(int i=0;i<count;i++)
			queue.add(s.toLowerCase(),atFront);
	}

	public void playTimes(String s,int count) {
		playRepeated(s,count,false);
	}
		
	public void playString(String s){
		playRepeated(s,1,false);
	}
	
	public boolean isBusy() {
		// Busy while strings wait or one is playing. playing is cleared before take, so an idle
		// thread blocked on the queue counts as not busy.
		return queue.size()>0 || playing;
	}

	public void cancelCurrent() {
		playing=false;
	}
	
	public void run() {
		while(true) {
			try {
				playing=false;
				String s=(String)queue.take();
				playing=true;
				// The playing check is made once per character, so cancelCurrent stops the string
				// after the current character and its pause.
				for (int i=0;i<s.length() && playing;i++) {
					ChimeEntry e=(ChimeEntry)tones.get(new Character(s.charAt(i)));
					if (e!=null) {
						switch (e.kind){
							case 0:
								e.tone.release();
							break;
							case 1:
								e.tone.execute();
							break;
							case 2:
								e.tone.stop();
							break;
						}
					}
					Pacer.pause(delay);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}	
		}
	}
}
