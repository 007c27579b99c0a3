/*
 * Holds only an empty _process_globals, which returns an empty string.
 */
package quasanex.entspannungPUR;

public class hintergrund {
public static String  _process_globals() throws Exception{
return "";
}
}
