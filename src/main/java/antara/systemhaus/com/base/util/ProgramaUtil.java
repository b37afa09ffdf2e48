package antara.systemhaus.com.base.util;

/**
 * The program that runs on this handheld, set by the app at its start.
 */
public class ProgramaUtil {
    public static String CDPROGRAMA;
    public static String TITLE;
}
