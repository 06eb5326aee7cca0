// Stand-in for the host tool's lib2 API: looks a message up in a registered bundle and puts the
// arguments in.
package lorlara.tresos.lib2.api.log;

import lorlara.tresos.lib2.util.ResourceHandler;

import java.text.MessageFormat;
import java.util.Locale;

public class APINLS {
	protected static String getLocalizedMessage(String bundle, ClassLoader classLoader, String key, Object... args) {
		return format(bundle, Locale.getDefault(), classLoader, key, args);
	}

	/** The message of the bundle's base locale, as written to logs. */
	protected static String getMessage(String bundle, ClassLoader classLoader, String key, Object... args) {
		return format(bundle, Locale.ROOT, classLoader, key, args);
	}

	private static String format(String bundle, Locale locale, ClassLoader classLoader, String key, Object... args) {
		String pattern = ResourceHandler.getResourceBundle(bundle, locale, classLoader).getString(key);
		return args.length == 0 ? pattern : MessageFormat.format(pattern, args);
	}
}
