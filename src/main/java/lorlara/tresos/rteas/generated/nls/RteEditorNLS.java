/*
 * Supplies the editor's user-facing texts by key. A static initializer registers one resource
 * bundle under a short name together with this class's loader. Every message then has a public key
 * constant and two static accessors, and both accessors hand that short name, the same loader and
 * the key to an inherited lookup. The unprefixed accessor calls getLocalizedMessage and the NONLS_
 * one calls getMessage; where a message takes arguments, both forward them unchanged after the
 * key. Registration runs before any lookup, because calling a static method here first initializes
 * the class. Two DUMMY overloads at the end turn arbitrary objects into text without touching the
 * bundle.
 */
package lorlara.tresos.rteas.generated.nls;

import lorlara.tresos.lib2.api.log.APINLS;
import lorlara.tresos.lib2.util.ResourceHandler;

/**
 * Holds no instance state: every member is static. The inherited APINLS lookups are reached only
 * through the accessors below, and each accessor passes the same three leading arguments: bundle
 * name, this class's loader and one key.
 */
public class RteEditorNLS extends APINLS {
	/**
	 * Single alias shared by the registration below and by every lookup, so the two always name
	 * the same bundle; it is distinct from the dotted resource path passed alongside it at
	 * registration.
	 */
	private static final String RESOURCE_BUNDLE = "RteEditor";

	static {
		// Runs once, when the class is initialized, and that happens before the first accessor
		// call completes. Reading an ID_ constant from another class does not trigger it, because
		// those fields are compile-time constants copied into the caller; only a method call here
		// does. The same loader handed over here is passed again on every lookup below.
		ResourceHandler.registerResourceBundle(RESOURCE_BUNDLE, "lorlara.tresos.rteas.generated.resources.RteEditor", RteEditorNLS.class.getClassLoader());
	}

	/**
	 * Each ID_ constant is the key for one message and equals the constant's name without the ID_
	 * prefix. It is the only place the key text appears, so editing the string changes which
	 * bundle entry every accessor for that message asks for.
	 */
	public static final String ID_IMPLEMENTATION_SELECTION_TOOLTIP_BUTTON_REMOVE_SWC_INSTANCE =
		"IMPLEMENTATION_SELECTION_TOOLTIP_BUTTON_REMOVE_SWC_INSTANCE";

	/**
	 * Passes the bundle alias, this class's loader and the key to the inherited
	 * getLocalizedMessage and returns its result unchanged; every unprefixed accessor below has
	 * this shape.
	 */
	public static final String IMPLEMENTATION_SELECTION_TOOLTIP_BUTTON_REMOVE_SWC_INSTANCE() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_IMPLEMENTATION_SELECTION_TOOLTIP_BUTTON_REMOVE_SWC_INSTANCE);
	}

	/**
	 * NONLS_ twin of the method above: it passes the same arguments but calls the inherited
	 * getMessage instead, so any difference between the two results comes from APINLS, not from
	 * this class.
	 */
	public static final String NONLS_IMPLEMENTATION_SELECTION_TOOLTIP_BUTTON_REMOVE_SWC_INSTANCE() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_IMPLEMENTATION_SELECTION_TOOLTIP_BUTTON_REMOVE_SWC_INSTANCE);
	}

	/**
	 * The data-mapping keys below follow the same triple of key constant, localized accessor and
	 * NONLS_ accessor; only the key strings and parameter lists differ.
	 */
	public static final String ID_DATAMAPPING_TOOLTIP_BUTTON_MAP_SINGLE =
		"DATAMAPPING_TOOLTIP_BUTTON_MAP_SINGLE";

	/**
	 * Nothing is cached in this class, so each call goes back to the inherited lookup rather than
	 * reusing an earlier result.
	 */
	public static final String DATAMAPPING_TOOLTIP_BUTTON_MAP_SINGLE() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_TOOLTIP_BUTTON_MAP_SINGLE);
	}

	/**
	 * Declaring a static method final means a subclass cannot hide it with its own static method
	 * of the same signature, so a call through this class always reaches this lookup.
	 */
	public static final String NONLS_DATAMAPPING_TOOLTIP_BUTTON_MAP_SINGLE() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_TOOLTIP_BUTTON_MAP_SINGLE);
	}

	public static final String ID_DATAMAPPING_TOOLTIP_BUTTON_UNMAP_SINGLE =
		"DATAMAPPING_TOOLTIP_BUTTON_UNMAP_SINGLE";

	/**
	 * Same shape as the map-single accessor, but with its own key, so the map and unmap texts can
	 * be edited independently in the bundle.
	 */
	public static final String DATAMAPPING_TOOLTIP_BUTTON_UNMAP_SINGLE() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_TOOLTIP_BUTTON_UNMAP_SINGLE);
	}

	public static final String NONLS_DATAMAPPING_TOOLTIP_BUTTON_UNMAP_SINGLE() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_TOOLTIP_BUTTON_UNMAP_SINGLE);
	}

	public static final String ID_DATAMAPPING_TOOLTIP_BUTTON_UNMAP_ALL =
		"DATAMAPPING_TOOLTIP_BUTTON_UNMAP_ALL";

	/**
	 * The unmap-all text has a separate key from the single-unmap one; they are not derived from
	 * each other.
	 */
	public static final String DATAMAPPING_TOOLTIP_BUTTON_UNMAP_ALL() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_TOOLTIP_BUTTON_UNMAP_ALL);
	}

	public static final String NONLS_DATAMAPPING_TOOLTIP_BUTTON_UNMAP_ALL() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_TOOLTIP_BUTTON_UNMAP_ALL);
	}

	public static final String ID_DATAMAPPING_TOOLTIP_BUTTON_AUTOMAP =
		"DATAMAPPING_TOOLTIP_BUTTON_AUTOMAP";

	/**
	 * Takes no arguments, so only the alias, the loader and the key reach the lookup.
	 */
	public static final String DATAMAPPING_TOOLTIP_BUTTON_AUTOMAP() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_TOOLTIP_BUTTON_AUTOMAP);
	}

	public static final String NONLS_DATAMAPPING_TOOLTIP_BUTTON_AUTOMAP() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_TOOLTIP_BUTTON_AUTOMAP);
	}

	public static final String ID_DATAMAPPING_MSG_AUTO_MAPPER_SUCCESS =
		"DATAMAPPING_MSG_AUTO_MAPPER_SUCCESS";

	/**
	 * This key and the _TEXT key after it are separate entries; a caller that needs both makes two
	 * calls.
	 */
	public static final String DATAMAPPING_MSG_AUTO_MAPPER_SUCCESS() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_AUTO_MAPPER_SUCCESS);
	}

	public static final String NONLS_DATAMAPPING_MSG_AUTO_MAPPER_SUCCESS() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_AUTO_MAPPER_SUCCESS);
	}

	public static final String ID_DATAMAPPING_MSG_AUTO_MAPPER_SUCCESS_TEXT =
		"DATAMAPPING_MSG_AUTO_MAPPER_SUCCESS_TEXT";

	/**
	 * count is typed String, not a number, so callers convert it first. For example, a result of 3
	 * is passed as "3" and forwarded untouched as the single argument after the key.
	 */
	public static final String DATAMAPPING_MSG_AUTO_MAPPER_SUCCESS_TEXT(String count) {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_AUTO_MAPPER_SUCCESS_TEXT, count);
	}

	/**
	 * Has the same single parameter as the localized form, so a caller can swap one accessor for
	 * the other without changing the argument list.
	 */
	public static final String NONLS_DATAMAPPING_MSG_AUTO_MAPPER_SUCCESS_TEXT(String count) {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_AUTO_MAPPER_SUCCESS_TEXT, count);
	}

	public static final String ID_DATAMAPPING_MSG_AUTO_MAPPER_FAIL =
		"DATAMAPPING_MSG_AUTO_MAPPER_FAIL";

	/**
	 * The failure texts mirror the success pair of keys.
	 */
	public static final String DATAMAPPING_MSG_AUTO_MAPPER_FAIL() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_AUTO_MAPPER_FAIL);
	}

	public static final String NONLS_DATAMAPPING_MSG_AUTO_MAPPER_FAIL() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_AUTO_MAPPER_FAIL);
	}

	public static final String ID_DATAMAPPING_MSG_AUTO_MAPPER_FAIL_TEXT =
		"DATAMAPPING_MSG_AUTO_MAPPER_FAIL_TEXT";

	/**
	 * Unlike SUCCESS_TEXT, this failure body takes no argument, so nothing beyond the key reaches
	 * the lookup.
	 */
	public static final String DATAMAPPING_MSG_AUTO_MAPPER_FAIL_TEXT() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_AUTO_MAPPER_FAIL_TEXT);
	}

	public static final String NONLS_DATAMAPPING_MSG_AUTO_MAPPER_FAIL_TEXT() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_AUTO_MAPPER_FAIL_TEXT);
	}

	public static final String ID_DATAMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS =
		"DATAMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS";

	/**
	 * The remove-all query comes as a pair of keys, a plain one and one ending in _TEXT, and
	 * neither takes arguments.
	 */
	public static final String DATAMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS);
	}

	public static final String NONLS_DATAMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS);
	}

	public static final String ID_DATAMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS_TEXT =
		"DATAMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS_TEXT";

	/**
	 * The _TEXT half of the remove-all query pair; it is fetched with its own call, separately
	 * from its partner.
	 */
	public static final String DATAMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS_TEXT() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS_TEXT);
	}

	public static final String NONLS_DATAMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS_TEXT() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS_TEXT);
	}

	/**
	 * The RTEEVENTTOTASKMAPPING keys form their own group with the same accessor pattern; none of
	 * them takes arguments.
	 */
	public static final String ID_RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_MAP_SINGLE =
		"RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_MAP_SINGLE";

	/**
	 * This map-single key is distinct from DATAMAPPING_TOOLTIP_BUTTON_MAP_SINGLE even though the
	 * suffix matches, so each editor area reads its own entry.
	 */
	public static final String RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_MAP_SINGLE() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_MAP_SINGLE);
	}

	public static final String NONLS_RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_MAP_SINGLE() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_MAP_SINGLE);
	}

	public static final String ID_RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_UNMAP_SINGLE =
		"RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_UNMAP_SINGLE";

	/**
	 * Like the map-single accessor above, this reads an entry separate from its DATAMAPPING
	 * counterpart, so the two areas never share wording by accident.
	 */
	public static final String RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_UNMAP_SINGLE() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_UNMAP_SINGLE);
	}

	public static final String NONLS_RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_UNMAP_SINGLE() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_UNMAP_SINGLE);
	}

	public static final String ID_RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_UNMAP_ALL =
		"RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_UNMAP_ALL";

	/**
	 * Has no argument, so any count or selection detail must already be part of the bundle text.
	 */
	public static final String RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_UNMAP_ALL() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_UNMAP_ALL);
	}

	public static final String NONLS_RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_UNMAP_ALL() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_UNMAP_ALL);
	}

	public static final String ID_RTEEVENTTOTASKMAPPING_TOOLTIP_MOVE_ENTRY_DOWN =
		"RTEEVENTTOTASKMAPPING_TOOLTIP_MOVE_ENTRY_DOWN";

	/**
	 * Move-down and move-up tooltips use two independent keys; neither accessor computes anything
	 * from the other.
	 */
	public static final String RTEEVENTTOTASKMAPPING_TOOLTIP_MOVE_ENTRY_DOWN() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_RTEEVENTTOTASKMAPPING_TOOLTIP_MOVE_ENTRY_DOWN);
	}

	public static final String NONLS_RTEEVENTTOTASKMAPPING_TOOLTIP_MOVE_ENTRY_DOWN() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_RTEEVENTTOTASKMAPPING_TOOLTIP_MOVE_ENTRY_DOWN);
	}

	public static final String ID_RTEEVENTTOTASKMAPPING_TOOLTIP_MOVE_ENTRY_UP =
		"RTEEVENTTOTASKMAPPING_TOOLTIP_MOVE_ENTRY_UP";

	/**
	 * Mirror of the move-down accessor, differing only in its key.
	 */
	public static final String RTEEVENTTOTASKMAPPING_TOOLTIP_MOVE_ENTRY_UP() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_RTEEVENTTOTASKMAPPING_TOOLTIP_MOVE_ENTRY_UP);
	}

	public static final String NONLS_RTEEVENTTOTASKMAPPING_TOOLTIP_MOVE_ENTRY_UP() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_RTEEVENTTOTASKMAPPING_TOOLTIP_MOVE_ENTRY_UP);
	}

	public static final String ID_RTEEVENTTOTASKMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS =
		"RTEEVENTTOTASKMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS";

	/**
	 * This group has its own remove-all query pair rather than reusing the DATAMAPPING pair, so
	 * the confirmation texts can differ per area.
	 */
	public static final String RTEEVENTTOTASKMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_RTEEVENTTOTASKMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS);
	}

	public static final String NONLS_RTEEVENTTOTASKMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_RTEEVENTTOTASKMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS);
	}

	public static final String ID_RTEEVENTTOTASKMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS_TEXT =
		"RTEEVENTTOTASKMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS_TEXT";

	/**
	 * Body text of the remove-all query; like its title, it is fetched with a separate call.
	 */
	public static final String RTEEVENTTOTASKMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS_TEXT() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_RTEEVENTTOTASKMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS_TEXT);
	}

	public static final String NONLS_RTEEVENTTOTASKMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS_TEXT() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_RTEEVENTTOTASKMAPPING_MSG_QUERY_REMOVE_ALL_MAPPINGS_TEXT);
	}

	public static final String ID_RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_AUTOMAP_BSW_MAINFUNC =
		"RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_AUTOMAP_BSW_MAINFUNC";

	/**
	 * The last RTEEVENTTOTASKMAPPING key; it has the same no-argument shape as the others.
	 */
	public static final String RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_AUTOMAP_BSW_MAINFUNC() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_AUTOMAP_BSW_MAINFUNC);
	}

	public static final String NONLS_RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_AUTOMAP_BSW_MAINFUNC() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_RTEEVENTTOTASKMAPPING_TOOLTIP_BUTTON_AUTOMAP_BSW_MAINFUNC);
	}

	/**
	 * The data-mapping keys resume here. Declaration order has no effect on lookup, since each key
	 * is resolved on its own.
	 */
	public static final String ID_DATAMAPPING_MSG_TITLE_NOT_ALLOWED =
		"DATAMAPPING_MSG_TITLE_NOT_ALLOWED";

	/**
	 * This title-only key takes no arguments; related bodies that need details take their own
	 * parameters further down.
	 */
	public static final String DATAMAPPING_MSG_TITLE_NOT_ALLOWED() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_TITLE_NOT_ALLOWED);
	}

	public static final String NONLS_DATAMAPPING_MSG_TITLE_NOT_ALLOWED() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_TITLE_NOT_ALLOWED);
	}

	public static final String ID_DATAMAPPING_MSG_INVALID_TARGET_MEMENTO =
		"DATAMAPPING_MSG_INVALID_TARGET_MEMENTO";

	/**
	 * Has no parameters, unlike the signal memento keys below, which each receive two names.
	 */
	public static final String DATAMAPPING_MSG_INVALID_TARGET_MEMENTO() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_INVALID_TARGET_MEMENTO);
	}

	public static final String NONLS_DATAMAPPING_MSG_INVALID_TARGET_MEMENTO() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_INVALID_TARGET_MEMENTO);
	}

	public static final String ID_DATAMAPPING_MSG_COM_SIGNAL_TO_COMPOSITIONS =
		"DATAMAPPING_MSG_COM_SIGNAL_TO_COMPOSITIONS";

	/**
	 * A plain message with no arguments; it has no separate title key of its own in this class.
	 */
	public static final String DATAMAPPING_MSG_COM_SIGNAL_TO_COMPOSITIONS() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_COM_SIGNAL_TO_COMPOSITIONS);
	}

	public static final String NONLS_DATAMAPPING_MSG_COM_SIGNAL_TO_COMPOSITIONS() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_COM_SIGNAL_TO_COMPOSITIONS);
	}

	public static final String ID_DATAMAPPING_MSG_TITLE_INCOMPATIBLE_DATATYPES =
		"DATAMAPPING_MSG_TITLE_INCOMPATIBLE_DATATYPES";

	/**
	 * The title for the incompatible-datatypes case, which pairs with the four-argument body
	 * below.
	 */
	public static final String DATAMAPPING_MSG_TITLE_INCOMPATIBLE_DATATYPES() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_TITLE_INCOMPATIBLE_DATATYPES);
	}

	public static final String NONLS_DATAMAPPING_MSG_TITLE_INCOMPATIBLE_DATATYPES() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_TITLE_INCOMPATIBLE_DATATYPES);
	}

	public static final String ID_DATAMAPPING_MSG_INCOMPATIBLE_DATATYPES =
		"DATAMAPPING_MSG_INCOMPATIBLE_DATATYPES";

	/**
	 * Forwards four arguments in declared order: signal name, data element name, then the two type
	 * names. Nothing here reorders them, so swapping arguments at a call site swaps what the
	 * lookup receives.
	 */
	public static final String DATAMAPPING_MSG_INCOMPATIBLE_DATATYPES(String signalName, String dataElementName, String signalDataType, String dataElementType) {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_INCOMPATIBLE_DATATYPES, signalName, dataElementName, signalDataType, dataElementType);
	}

	/**
	 * Has the same four parameters in the same order as the localized form, passed on to
	 * getMessage.
	 */
	public static final String NONLS_DATAMAPPING_MSG_INCOMPATIBLE_DATATYPES(String signalName, String dataElementName, String signalDataType, String dataElementType) {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_INCOMPATIBLE_DATATYPES, signalName, dataElementName, signalDataType, dataElementType);
	}

	public static final String ID_DATAMAPPING_MSG_TITLE_FALSE_DIRECTION =
		"DATAMAPPING_MSG_TITLE_FALSE_DIRECTION";

	/**
	 * The title for the false-direction case; its body takes arguments, but this title does not.
	 */
	public static final String DATAMAPPING_MSG_TITLE_FALSE_DIRECTION() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_TITLE_FALSE_DIRECTION);
	}

	public static final String NONLS_DATAMAPPING_MSG_TITLE_FALSE_DIRECTION() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_TITLE_FALSE_DIRECTION);
	}

	public static final String ID_DATAMAPPING_MSG_FALSE_DIRECTION =
		"DATAMAPPING_MSG_FALSE_DIRECTION";

	/**
	 * Like the incompatible-datatypes body, it takes two names followed by two values to compare,
	 * here the two directions, all passed through in parameter order.
	 */
	public static final String DATAMAPPING_MSG_FALSE_DIRECTION(String signalName, String dataElementName, String signalDirection, String dataElementDirection) {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_FALSE_DIRECTION, signalName, dataElementName, signalDirection, dataElementDirection);
	}

	/**
	 * The NONLS_ form keeps the identical four-parameter list so both accessors stay
	 * interchangeable at call sites.
	 */
	public static final String NONLS_DATAMAPPING_MSG_FALSE_DIRECTION(String signalName, String dataElementName, String signalDirection, String dataElementDirection) {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_FALSE_DIRECTION, signalName, dataElementName, signalDirection, dataElementDirection);
	}

	public static final String ID_DATAMAPPING_MSG_INVALID_SIGNAL_MEMENTO =
		"DATAMAPPING_MSG_INVALID_SIGNAL_MEMENTO";

	/**
	 * Two arguments, signal name then data element name, appended after the key.
	 */
	public static final String DATAMAPPING_MSG_INVALID_SIGNAL_MEMENTO(String signalName, String dataElementName) {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_INVALID_SIGNAL_MEMENTO, signalName, dataElementName);
	}

	public static final String NONLS_DATAMAPPING_MSG_INVALID_SIGNAL_MEMENTO(String signalName, String dataElementName) {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_INVALID_SIGNAL_MEMENTO, signalName, dataElementName);
	}

	public static final String ID_DATAMAPPING_MSG_INVALID_SIGNAL_MEMENTO2 =
		"DATAMAPPING_MSG_INVALID_SIGNAL_MEMENTO2";

	/**
	 * Takes the same two parameters as DATAMAPPING_MSG_INVALID_SIGNAL_MEMENTO but uses a separate
	 * key, so the two can carry different texts while sharing a call signature.
	 */
	public static final String DATAMAPPING_MSG_INVALID_SIGNAL_MEMENTO2(String signalName, String dataElementName) {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_INVALID_SIGNAL_MEMENTO2, signalName, dataElementName);
	}

	public static final String NONLS_DATAMAPPING_MSG_INVALID_SIGNAL_MEMENTO2(String signalName, String dataElementName) {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_INVALID_SIGNAL_MEMENTO2, signalName, dataElementName);
	}

	public static final String ID_DATAMAPPING_MSG_TITLE_UNKNOWN_ERROR =
		"DATAMAPPING_MSG_TITLE_UNKNOWN_ERROR";

	/**
	 * The title and the body of the unknown-error case are separate keys, and neither takes
	 * arguments.
	 */
	public static final String DATAMAPPING_MSG_TITLE_UNKNOWN_ERROR() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_TITLE_UNKNOWN_ERROR);
	}

	public static final String NONLS_DATAMAPPING_MSG_TITLE_UNKNOWN_ERROR() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_TITLE_UNKNOWN_ERROR);
	}

	public static final String ID_DATAMAPPING_MSG_UNKNOWN_ERROR =
		"DATAMAPPING_MSG_UNKNOWN_ERROR";

	/**
	 * The body of the unknown-error case; it has no parameters.
	 */
	public static final String DATAMAPPING_MSG_UNKNOWN_ERROR() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_UNKNOWN_ERROR);
	}

	public static final String NONLS_DATAMAPPING_MSG_UNKNOWN_ERROR() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_DATAMAPPING_MSG_UNKNOWN_ERROR);
	}

	public static final String ID_MSG_TITLE_RTE_CHANGED_RUN_SVCAS =
		"MSG_TITLE_RTE_CHANGED_RUN_SVCAS";

	/**
	 * The title and the body of this message are separate constants, each fetched with its own
	 * call.
	 */
	public static final String MSG_TITLE_RTE_CHANGED_RUN_SVCAS() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_MSG_TITLE_RTE_CHANGED_RUN_SVCAS);
	}

	public static final String NONLS_MSG_TITLE_RTE_CHANGED_RUN_SVCAS() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_MSG_TITLE_RTE_CHANGED_RUN_SVCAS);
	}

	public static final String ID_MSG_RTE_CHANGED_RUN_SVCAS =
		"MSG_RTE_CHANGED_RUN_SVCAS";

	/**
	 * The body paired with the title above; it is not built from it.
	 */
	public static final String MSG_RTE_CHANGED_RUN_SVCAS() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_MSG_RTE_CHANGED_RUN_SVCAS);
	}

	public static final String NONLS_MSG_RTE_CHANGED_RUN_SVCAS() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_MSG_RTE_CHANGED_RUN_SVCAS);
	}

	public static final String ID_BSWTRIGGERS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS =
		"BSWTRIGGERS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS";

	/**
	 * BSWTRIGGERS and BSWMODEGROUPS each have their own remove-all title and body keys rather than
	 * sharing one, so their texts can change independently.
	 */
	public static final String BSWTRIGGERS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSWTRIGGERS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS);
	}

	public static final String NONLS_BSWTRIGGERS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSWTRIGGERS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS);
	}

	public static final String ID_BSWTRIGGERS_MSG_QUERY_REMOVE_ALL_CONNECTIONS =
		"BSWTRIGGERS_MSG_QUERY_REMOVE_ALL_CONNECTIONS";

	/**
	 * The body of the BSWTRIGGERS remove-all query; it takes no arguments.
	 */
	public static final String BSWTRIGGERS_MSG_QUERY_REMOVE_ALL_CONNECTIONS() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSWTRIGGERS_MSG_QUERY_REMOVE_ALL_CONNECTIONS);
	}

	public static final String NONLS_BSWTRIGGERS_MSG_QUERY_REMOVE_ALL_CONNECTIONS() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSWTRIGGERS_MSG_QUERY_REMOVE_ALL_CONNECTIONS);
	}

	public static final String ID_BSWMODEGROUPS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS =
		"BSWMODEGROUPS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS";

	/**
	 * The BSWMODEGROUPS counterpart of the triggers title, with its own key.
	 */
	public static final String BSWMODEGROUPS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSWMODEGROUPS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS);
	}

	public static final String NONLS_BSWMODEGROUPS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSWMODEGROUPS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS);
	}

	public static final String ID_BSWMODEGROUPS_MSG_QUERY_REMOVE_ALL_CONNECTIONS =
		"BSWMODEGROUPS_MSG_QUERY_REMOVE_ALL_CONNECTIONS";

	/**
	 * The body of the BSWMODEGROUPS remove-all query, read from its own entry.
	 */
	public static final String BSWMODEGROUPS_MSG_QUERY_REMOVE_ALL_CONNECTIONS() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSWMODEGROUPS_MSG_QUERY_REMOVE_ALL_CONNECTIONS);
	}

	public static final String NONLS_BSWMODEGROUPS_MSG_QUERY_REMOVE_ALL_CONNECTIONS() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSWMODEGROUPS_MSG_QUERY_REMOVE_ALL_CONNECTIONS);
	}

	public static final String ID_BSWMODEGROUPS_MSG_TITLE_NOT_COMPATIBLE =
		"BSWMODEGROUPS_MSG_TITLE_NOT_COMPATIBLE";

	/**
	 * The title for the mode-group incompatibility case; the body has a separate key below.
	 */
	public static final String BSWMODEGROUPS_MSG_TITLE_NOT_COMPATIBLE() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSWMODEGROUPS_MSG_TITLE_NOT_COMPATIBLE);
	}

	public static final String NONLS_BSWMODEGROUPS_MSG_TITLE_NOT_COMPATIBLE() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSWMODEGROUPS_MSG_TITLE_NOT_COMPATIBLE);
	}

	public static final String ID_BSWMODEGROUPS_MSG_NOT_COMPATIBLE =
		"BSWMODEGROUPS_MSG_NOT_COMPATIBLE";

	/**
	 * Has no arguments, so the body cannot name the specific mode groups involved unless the
	 * bundle text is changed to expect them and this signature grows to match.
	 */
	public static final String BSWMODEGROUPS_MSG_NOT_COMPATIBLE() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSWMODEGROUPS_MSG_NOT_COMPATIBLE);
	}

	public static final String NONLS_BSWMODEGROUPS_MSG_NOT_COMPATIBLE() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSWMODEGROUPS_MSG_NOT_COMPATIBLE);
	}

	/**
	 * One title key serves the port-connection messages that follow; the two bodies after it have
	 * their own keys.
	 */
	public static final String ID_MSG_TITLE_CONNECT_PORTS =
		"MSG_TITLE_CONNECT_PORTS";

	public static final String MSG_TITLE_CONNECT_PORTS() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_MSG_TITLE_CONNECT_PORTS);
	}

	public static final String NONLS_MSG_TITLE_CONNECT_PORTS() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_MSG_TITLE_CONNECT_PORTS);
	}

	public static final String ID_MSG_CONNECT_PORTS_INCOMPATIBLE =
		"MSG_CONNECT_PORTS_INCOMPATIBLE";

	/**
	 * One of two port-connection bodies sharing the title above, and it takes no arguments.
	 */
	public static final String MSG_CONNECT_PORTS_INCOMPATIBLE() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_MSG_CONNECT_PORTS_INCOMPATIBLE);
	}

	public static final String NONLS_MSG_CONNECT_PORTS_INCOMPATIBLE() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_MSG_CONNECT_PORTS_INCOMPATIBLE);
	}

	public static final String ID_MSG_CONNECT_PORTS_CLIENT_ALREADY_CONNECTED =
		"MSG_CONNECT_PORTS_CLIENT_ALREADY_CONNECTED";

	/**
	 * The second port-connection body, read from its own entry.
	 */
	public static final String MSG_CONNECT_PORTS_CLIENT_ALREADY_CONNECTED() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_MSG_CONNECT_PORTS_CLIENT_ALREADY_CONNECTED);
	}

	public static final String NONLS_MSG_CONNECT_PORTS_CLIENT_ALREADY_CONNECTED() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_MSG_CONNECT_PORTS_CLIENT_ALREADY_CONNECTED);
	}

	/**
	 * The BSW_REQUIRED_ keys come in SR and CS pairs for the same action; each half has its own
	 * key even where the wording could match.
	 */
	public static final String ID_BSW_REQUIRED_SR_CONNECTIONS_BUTTON_CONNECT_SINGLE =
		"BSW_REQUIRED_SR_CONNECTIONS_BUTTON_CONNECT_SINGLE";

	public static final String BSW_REQUIRED_SR_CONNECTIONS_BUTTON_CONNECT_SINGLE() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_SR_CONNECTIONS_BUTTON_CONNECT_SINGLE);
	}

	public static final String NONLS_BSW_REQUIRED_SR_CONNECTIONS_BUTTON_CONNECT_SINGLE() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_SR_CONNECTIONS_BUTTON_CONNECT_SINGLE);
	}

	public static final String ID_BSW_REQUIRED_CS_CONNECTIONS_BUTTON_CONNECT_SINGLE =
		"BSW_REQUIRED_CS_CONNECTIONS_BUTTON_CONNECT_SINGLE";

	/**
	 * The CS counterpart of the SR connect-single text.
	 */
	public static final String BSW_REQUIRED_CS_CONNECTIONS_BUTTON_CONNECT_SINGLE() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_CS_CONNECTIONS_BUTTON_CONNECT_SINGLE);
	}

	public static final String NONLS_BSW_REQUIRED_CS_CONNECTIONS_BUTTON_CONNECT_SINGLE() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_CS_CONNECTIONS_BUTTON_CONNECT_SINGLE);
	}

	public static final String ID_BSW_REQUIRED_SR_CONNECTIONS_BUTTON_DISCONNECT_SINGLE =
		"BSW_REQUIRED_SR_CONNECTIONS_BUTTON_DISCONNECT_SINGLE";

	/**
	 * Disconnect texts are separate keys from the connect texts, not derived from them.
	 */
	public static final String BSW_REQUIRED_SR_CONNECTIONS_BUTTON_DISCONNECT_SINGLE() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_SR_CONNECTIONS_BUTTON_DISCONNECT_SINGLE);
	}

	public static final String NONLS_BSW_REQUIRED_SR_CONNECTIONS_BUTTON_DISCONNECT_SINGLE() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_SR_CONNECTIONS_BUTTON_DISCONNECT_SINGLE);
	}

	public static final String ID_BSW_REQUIRED_CS_CONNECTIONS_BUTTON_DISCONNECT_SINGLE =
		"BSW_REQUIRED_CS_CONNECTIONS_BUTTON_DISCONNECT_SINGLE";

	/**
	 * The CS counterpart of the SR disconnect-single text.
	 */
	public static final String BSW_REQUIRED_CS_CONNECTIONS_BUTTON_DISCONNECT_SINGLE() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_CS_CONNECTIONS_BUTTON_DISCONNECT_SINGLE);
	}

	public static final String NONLS_BSW_REQUIRED_CS_CONNECTIONS_BUTTON_DISCONNECT_SINGLE() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_CS_CONNECTIONS_BUTTON_DISCONNECT_SINGLE);
	}

	public static final String ID_BSW_REQUIRED_SR_CONNECTIONS_TOOLTIP_BUTTON_DISCONNECT_ALL =
		"BSW_REQUIRED_SR_CONNECTIONS_TOOLTIP_BUTTON_DISCONNECT_ALL";

	/**
	 * The disconnect-all tooltip for the SR side.
	 */
	public static final String BSW_REQUIRED_SR_CONNECTIONS_TOOLTIP_BUTTON_DISCONNECT_ALL() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_SR_CONNECTIONS_TOOLTIP_BUTTON_DISCONNECT_ALL);
	}

	public static final String NONLS_BSW_REQUIRED_SR_CONNECTIONS_TOOLTIP_BUTTON_DISCONNECT_ALL() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_SR_CONNECTIONS_TOOLTIP_BUTTON_DISCONNECT_ALL);
	}

	public static final String ID_BSW_REQUIRED_CS_CONNECTIONS_TOOLTIP_BUTTON_DISCONNECT_ALL =
		"BSW_REQUIRED_CS_CONNECTIONS_TOOLTIP_BUTTON_DISCONNECT_ALL";

	/**
	 * The disconnect-all tooltip for the CS side, with its own key.
	 */
	public static final String BSW_REQUIRED_CS_CONNECTIONS_TOOLTIP_BUTTON_DISCONNECT_ALL() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_CS_CONNECTIONS_TOOLTIP_BUTTON_DISCONNECT_ALL);
	}

	public static final String NONLS_BSW_REQUIRED_CS_CONNECTIONS_TOOLTIP_BUTTON_DISCONNECT_ALL() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_CS_CONNECTIONS_TOOLTIP_BUTTON_DISCONNECT_ALL);
	}

	public static final String ID_BSW_REQUIRED_SR_CONNECTIONS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS =
		"BSW_REQUIRED_SR_CONNECTIONS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS";

	/**
	 * The SR and CS remove-all titles are separate entries, so one can change without affecting
	 * the other.
	 */
	public static final String BSW_REQUIRED_SR_CONNECTIONS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_SR_CONNECTIONS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS);
	}

	public static final String NONLS_BSW_REQUIRED_SR_CONNECTIONS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_SR_CONNECTIONS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS);
	}

	public static final String ID_BSW_REQUIRED_CS_CONNECTIONS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS =
		"BSW_REQUIRED_CS_CONNECTIONS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS";

	/**
	 * The CS remove-all title.
	 */
	public static final String BSW_REQUIRED_CS_CONNECTIONS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_CS_CONNECTIONS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS);
	}

	public static final String NONLS_BSW_REQUIRED_CS_CONNECTIONS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_CS_CONNECTIONS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS);
	}

	public static final String ID_BSW_REQUIRED_SR_CONNECTIONS_MSG_QUERY_REMOVE_ALL_CONNECTIONS =
		"BSW_REQUIRED_SR_CONNECTIONS_MSG_QUERY_REMOVE_ALL_CONNECTIONS";

	/**
	 * The SR remove-all body, which takes no arguments.
	 */
	public static final String BSW_REQUIRED_SR_CONNECTIONS_MSG_QUERY_REMOVE_ALL_CONNECTIONS() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_SR_CONNECTIONS_MSG_QUERY_REMOVE_ALL_CONNECTIONS);
	}

	public static final String NONLS_BSW_REQUIRED_SR_CONNECTIONS_MSG_QUERY_REMOVE_ALL_CONNECTIONS() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_SR_CONNECTIONS_MSG_QUERY_REMOVE_ALL_CONNECTIONS);
	}

	public static final String ID_BSW_REQUIRED_CS_CONNECTIONS_MSG_QUERY_REMOVE_ALL_CONNECTIONS =
		"BSW_REQUIRED_CS_CONNECTIONS_MSG_QUERY_REMOVE_ALL_CONNECTIONS";

	/**
	 * The CS remove-all body, read from its own entry.
	 */
	public static final String BSW_REQUIRED_CS_CONNECTIONS_MSG_QUERY_REMOVE_ALL_CONNECTIONS() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_CS_CONNECTIONS_MSG_QUERY_REMOVE_ALL_CONNECTIONS);
	}

	public static final String NONLS_BSW_REQUIRED_CS_CONNECTIONS_MSG_QUERY_REMOVE_ALL_CONNECTIONS() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_CS_CONNECTIONS_MSG_QUERY_REMOVE_ALL_CONNECTIONS);
	}

	/**
	 * Only the SR side has NOT_COMPATIBLE keys, and only the CS side has PREVIOUS_CONNECTION keys
	 * in this class.
	 */
	public static final String ID_BSW_REQUIRED_SR_CONNECTIONS_MSG_TITLE_NOT_COMPATIBLE =
		"BSW_REQUIRED_SR_CONNECTIONS_MSG_TITLE_NOT_COMPATIBLE";

	public static final String BSW_REQUIRED_SR_CONNECTIONS_MSG_TITLE_NOT_COMPATIBLE() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_SR_CONNECTIONS_MSG_TITLE_NOT_COMPATIBLE);
	}

	public static final String NONLS_BSW_REQUIRED_SR_CONNECTIONS_MSG_TITLE_NOT_COMPATIBLE() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_SR_CONNECTIONS_MSG_TITLE_NOT_COMPATIBLE);
	}

	public static final String ID_BSW_REQUIRED_SR_CONNECTIONS_MSG_NOT_COMPATIBLE =
		"BSW_REQUIRED_SR_CONNECTIONS_MSG_NOT_COMPATIBLE";

	/**
	 * The SR incompatibility body; it pairs with the title above and takes no arguments.
	 */
	public static final String BSW_REQUIRED_SR_CONNECTIONS_MSG_NOT_COMPATIBLE() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_SR_CONNECTIONS_MSG_NOT_COMPATIBLE);
	}

	public static final String NONLS_BSW_REQUIRED_SR_CONNECTIONS_MSG_NOT_COMPATIBLE() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_SR_CONNECTIONS_MSG_NOT_COMPATIBLE);
	}

	public static final String ID_BSW_REQUIRED_CS_CONNECTIONS_MSG_TITLE_PREVIOUS_CONNECTION =
		"BSW_REQUIRED_CS_CONNECTIONS_MSG_TITLE_PREVIOUS_CONNECTION";

	/**
	 * The title for the CS previous-connection case; its body below takes one argument.
	 */
	public static final String BSW_REQUIRED_CS_CONNECTIONS_MSG_TITLE_PREVIOUS_CONNECTION() {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_CS_CONNECTIONS_MSG_TITLE_PREVIOUS_CONNECTION);
	}

	public static final String NONLS_BSW_REQUIRED_CS_CONNECTIONS_MSG_TITLE_PREVIOUS_CONNECTION() {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_CS_CONNECTIONS_MSG_TITLE_PREVIOUS_CONNECTION);
	}

	public static final String ID_BSW_REQUIRED_CS_CONNECTIONS_MSG_PREVIOUS_CONNECTION =
		"BSW_REQUIRED_CS_CONNECTIONS_MSG_PREVIOUS_CONNECTION";

	/**
	 * The single argument names the earlier connected entry and is forwarded as the only value
	 * after the key.
	 */
	public static final String BSW_REQUIRED_CS_CONNECTIONS_MSG_PREVIOUS_CONNECTION(String previousConnectedRequiredEntry) {
		return getLocalizedMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_CS_CONNECTIONS_MSG_PREVIOUS_CONNECTION, previousConnectedRequiredEntry);
	}

	/**
	 * The NONLS_ form takes the same single parameter, passed to getMessage.
	 */
	public static final String NONLS_BSW_REQUIRED_CS_CONNECTIONS_MSG_PREVIOUS_CONNECTION(String previousConnectedRequiredEntry) {
		return getMessage(RESOURCE_BUNDLE, RteEditorNLS.class.getClassLoader(), ID_BSW_REQUIRED_CS_CONNECTIONS_MSG_PREVIOUS_CONNECTION, previousConnectedRequiredEntry);
	}

	/**
	 * Returns the argument's own toString without touching the resource bundle; a null argument
	 * throws NullPointerException. A call with one non-array argument resolves here, because Java
	 * prefers this fixed-arity match over the varargs overload below.
	 */
	public static final String DUMMY(Object arg) {
		return arg.toString();
	}

	/**
	 * Joins the string forms of the given arguments, separated by ", ".
	 */
	public static final String DUMMY(Object... args) {
		// A call with no arguments gets an empty args array and returns a zero-length string. A
		// single array argument also lands in this overload, since Object[] is more specific than
		// Object, so its elements are joined rather than the array's default toString being used.
		StringBuffer result = new StringBuffer();
		// Keeps the first element out of the loop so the separator goes only between items. For
		// example, ("a", 2, 'x') gives "a, 2, x", with no leading or trailing separator. A null
		// args array fails here on the length check with NullPointerException.
		if (args.length > 0) {
			// Calls toString directly, so a null element throws NullPointerException and nothing
			// is returned.
			result.append(args[0].toString());
			// Starts at 1 because element 0 is already appended, and each later element is
			// preceded by the separator, giving n-1 separators for n arguments: three for four.
			for(int i=1; i<args.length; i++) {
				result.append(", ");
				result.append(args[i].toString());
			}
		}
		return result.toString();
	}
}
