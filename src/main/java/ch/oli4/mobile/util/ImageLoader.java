package ch.oli4.mobile.util;

/**
 * Loads a toolkit image through ctx's class, so a name without "/" is found next to that class.
 */
public final class ImageLoader {

    public static a.a.a.z load(Object ctx, String name) {
        return a.a.a.z.a(ctx.getClass().getResourceAsStream(name));
    }
}
