/*
 * Builds Eclipse statuses with ERROR severity for the editor's checks. Each message comes from a
 * resource bundle registered when the class loads and is looked up by an ID_ key, with the
 * accessor's arguments filled in. Key constants and accessors come in pairs. The two
 * VERIFY_..._UNRESOLVED accessors take two strings so that the backend's verifyReferences can pass
 * them as method references.
 */
package lorlara.tresos.rteas.generated.operationstatus;

import lorlara.tresos.lib2.api.log.APINLS;
import lorlara.tresos.lib2.util.ResourceHandler;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Status accessors for one resource bundle, in the pattern of RteEditorNLS: an ID_ key constant and
 * an accessor that gives a status with its severity and the message under that key.
 */
public class RteEditorOperationStatus extends APINLS {
	/**
	 * Name under which the bundle is registered in the static block and looked up in error; both
	 * uses must keep the same value.
	 */
	private static final String RESOURCE_BUNDLE = "RteEditorOperationStatus";

	/**
	 * Plug-in id carried by every status this class creates.
	 */
	private static final String PLUGIN_ID = "lorlara.tresos.rteas";

	static {
		// Runs once at class initialisation, before any accessor can run, so every message lookup
		// finds the bundle registered.
		ResourceHandler.registerResourceBundle(RESOURCE_BUNDLE, "lorlara.tresos.rteas.generated.resources.RteEditorOperationStatus", RteEditorOperationStatus.class.getClassLoader());
	}

	/**
	 * Every accessor goes through this method, so every status has ERROR severity; args fill the
	 * message's placeholders in the order given.
	 */
	private static IStatus error(String id, Object... args) {
		return new Status(IStatus.ERROR, PLUGIN_ID, getLocalizedMessage(RESOURCE_BUNDLE, RteEditorOperationStatus.class.getClassLoader(), id, args));
	}

	/**
	 * Each ID_ value equals its constant's name and is the key of the message in the bundle.
	 */
	public static final String ID_SWC_USING_SPINLOCK = "SWC_USING_SPINLOCK";

	public static final IStatus SWC_USING_SPINLOCK() {
		return error(ID_SWC_USING_SPINLOCK);
	}

	public static final String ID_VALIDATE_USER_CALLOUT_ENTER_EXIT_FUNC_NAMES = "VALIDATE_USER_CALLOUT_ENTER_EXIT_FUNC_NAMES";

	/**
	 * Arguments are, in order, the exclusive area, the enter callout name and the exit callout
	 * name.
	 */
	public static final IStatus VALIDATE_USER_CALLOUT_ENTER_EXIT_FUNC_NAMES(String exclusiveArea, String enter, String exit) {
		return error(ID_VALIDATE_USER_CALLOUT_ENTER_EXIT_FUNC_NAMES, exclusiveArea, enter, exit);
	}

	public static final String ID_VALIDATE_USER_CALLOUT_ENTER_EXIT_FIELDS = "VALIDATE_USER_CALLOUT_ENTER_EXIT_FIELDS";

	public static final IStatus VALIDATE_USER_CALLOUT_ENTER_EXIT_FIELDS(String exclusiveArea, String enter, String exit) {
		return error(ID_VALIDATE_USER_CALLOUT_ENTER_EXIT_FIELDS, exclusiveArea, enter, exit);
	}

	public static final String ID_VALIDATE_RTE_BSW_TRIGGER_QUEUE_LENGTH = "VALIDATE_RTE_BSW_TRIGGER_QUEUE_LENGTH";

	public static final IStatus VALIDATE_RTE_BSW_TRIGGER_QUEUE_LENGTH(String bswInstance, String trigger, String queueLength) {
		return error(ID_VALIDATE_RTE_BSW_TRIGGER_QUEUE_LENGTH, bswInstance, trigger, queueLength);
	}

	public static final String ID_VALIDATE_SWC_EXT_TRIGGER_QUEUE_LENGTH = "VALIDATE_SWC_EXT_TRIGGER_QUEUE_LENGTH";

	public static final IStatus VALIDATE_SWC_EXT_TRIGGER_QUEUE_LENGTH(String swcInstance, String port, String trigger, String queueLength) {
		return error(ID_VALIDATE_SWC_EXT_TRIGGER_QUEUE_LENGTH, swcInstance, port, trigger, queueLength);
	}

	public static final String ID_VERIFY_RTE_GENERATION_MISSING = "VERIFY_RTE_GENERATION_MISSING";

	public static final IStatus VERIFY_RTE_GENERATION_MISSING() {
		return error(ID_VERIFY_RTE_GENERATION_MISSING);
	}

	public static final String ID_VERIFY_SWC_PROTOTYPE_UNRESOLVED = "VERIFY_SWC_PROTOTYPE_UNRESOLVED";

	/**
	 * The argument order, instance name then ref, matches verifyReferences, which applies
	 * container.getName() and then the unresolved ref.
	 */
	public static final IStatus VERIFY_SWC_PROTOTYPE_UNRESOLVED(String swcInstance, String prototypeRef) {
		return error(ID_VERIFY_SWC_PROTOTYPE_UNRESOLVED, swcInstance, prototypeRef);
	}

	public static final String ID_VERIFY_BSW_IMPLEMENTATION_UNRESOLVED = "VERIFY_BSW_IMPLEMENTATION_UNRESOLVED";

	public static final IStatus VERIFY_BSW_IMPLEMENTATION_UNRESOLVED(String bswInstance, String implementationRef) {
		return error(ID_VERIFY_BSW_IMPLEMENTATION_UNRESOLVED, bswInstance, implementationRef);
	}
}
