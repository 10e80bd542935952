package ch.oli4.mobile.shapes;

/**
 * Debug switch: when visible, image shapes are outlined in color.
 */
public final class Outline
{
	public static int color = 0xFF0000;

	private static boolean visible = false;

	public static boolean isVisible()
	{
		return visible;
	}

	public static void setVisible(boolean b)
	{
		visible = b;
	}
}
