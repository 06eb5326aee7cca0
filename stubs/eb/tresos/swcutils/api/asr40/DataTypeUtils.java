// Stand-in for the host tool's swcutils API: number parsing, handed on to the JDK.
package eb.tresos.swcutils.api.asr40;

public class DataTypeUtils {
	public static long parseLong(String value) {
		return Long.parseLong(value);
	}
}
