/*
 * Callback through which ClockFace sends hand values and hide requests by index.
 */
package ch.oli4.mobile.waotch.face;

public  abstract  interface HandListener {

	abstract public void setHandAngle(int index, float angle);
	
	abstract public void setHandHidden(int index);
	
	abstract public void setFaceVisible(boolean visible);

}
