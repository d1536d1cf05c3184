// Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting.utils): the drawing
// area a formatter may be given. No renderer exists here, so it carries nothing.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
