// Stand-in for the host tool's lib2 API: the registry of message bundles by logical name.
package lorlara.tresos.lib2.util;

import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

public class ResourceHandler {
	private static final Map<String, String> BASE_NAMES = new ConcurrentHashMap<String, String>();

	public static void registerResourceBundle(String name, String baseName, ClassLoader classLoader) {
		BASE_NAMES.put(name, baseName);
	}

	public static ResourceBundle getResourceBundle(String name, Locale locale, ClassLoader classLoader) {
		return ResourceBundle.getBundle(BASE_NAMES.get(name), locale, classLoader);
	}
}
