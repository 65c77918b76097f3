/*
 * A mark at an integer x/y grid position with start and end labels that default to empty; toString
 * prints "x, y". The span and highlight fields are never set here.
 */
package cn.renvetia.support.view.fancychart.data;

public class Marker2 {

	// X index
	public int xIndex ;
	public int spanX ;

	// Y index	
	public int yIndex;  
	public int spanY;
	
	
    // Metadata
	public String startLabel = "";
	public String endLabel = "";

	public boolean highlighted;

	
	public Marker2(int xIndex,int yIndex){
		this.xIndex = xIndex ;
		this.yIndex = yIndex;
	}
	

	@Override
	public String toString() {
		return xIndex +", " + yIndex;
	}
	
}
