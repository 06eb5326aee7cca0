package lorlara.tresos.rteas.pushservice.operations.executor;

import lorlara.tresos.datamodel2.api.model.DCtxt;
import lorlara.tresos.guidedconfig.api.memento.Memento;
import lorlara.tresos.rteas.memento.IBswRequiredCSConnectionConstants;
import lorlara.tresos.rteas.memento.IBswRequiredSRConnectionConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Reads and writes the containers, parameters and references of the RTE module's ECU configuration.
 * References to the system model are held with the AS-path prefix; the memento holds plain paths.
 */
public class EcucHelper {

    public static final String AS_PATH_PREFIX = "ASPath:";

    /**
     * Parameters whose values are enumeration literals: the memento holds their display text.
     */
    private static final Set<String> ENUMERATION_PARAMETERS =
            Set.of("RteExclusiveAreaImplMechanism", "InterPartitionCommunication");

    //=============================== PATHS AND VALUES ===========================

    public String addASPathPrefix(String path) {
        return path.startsWith(AS_PATH_PREFIX) ? path : AS_PATH_PREFIX + path;
    }

    /**
     * @param all true removes every prefix in the text, false only a leading one
     * @return the text without the AS-path prefix, null for null
     */
    public static String stripASPrefixes(String ref, boolean all) {
        if (ref == null) {
            return null;
        }
        if (all) {
            return ref.replace(AS_PATH_PREFIX, "");
        }
        return ref.startsWith(AS_PATH_PREFIX) ? ref.substring(AS_PATH_PREFIX.length()) : ref;
    }

    /**
     * "User Callout" becomes "USER_CALLOUT".
     */
    public static String toLiteral(String displayText) {
        return displayText.trim().toUpperCase(Locale.ROOT).replace(' ', '_');
    }

    /**
     * "USER_CALLOUT" becomes "User Callout".
     */
    public static String toDisplayText(String literal) {
        StringBuilder displayText = new StringBuilder();
        for (String word : literal.toLowerCase(Locale.ROOT).split("_")) {
            if (!word.isEmpty()) {
                displayText.append(displayText.length() == 0 ? "" : " ")
                        .append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
        }
        return displayText.toString();
    }

    //=============================== BSW MODULE INSTANCES =======================

    public List<DCtxt> getBswModuleInstances(DCtxt rteCtxt) {
        return rteCtxt.xpath.getAll("RteBswModuleInstance/*");
    }

    /**
     * @return the BSW module instance of this implementation, null when there is none
     */
    public DCtxt getBswModuleInstance(DCtxt rteCtxt, String bswImplRef) {
        if (bswImplRef == null) {
            return null;
        }
        for (DCtxt bswmi : getBswModuleInstances(rteCtxt)) {
            if (addASPathPrefix(bswImplRef).equals(bswmi.ref.getValue("RteBswImplementationRef"))) {
                return bswmi;
            }
        }
        return null;
    }

    public DCtxt addOrGetBswModuleInstance(DCtxt rteCtxt, String name, String bswImplRef) {
        if (bswImplRef == null) {
            return null;
        }
        DCtxt bswmi = getBswModuleInstance(rteCtxt, bswImplRef);
        if (bswmi == null) {
            bswmi = addContainer(rteCtxt, "RteBswModuleInstance", name);
            setRef(bswmi, "RteBswImplementationRef", bswImplRef);
        }
        return bswmi;
    }

    //=============================== ENTRIES OF AN INSTANCE =====================

    public DCtxt addOrGetExclusiveAreaImplementation(DCtxt rteCtxt, String eaRef, String bswImplRef) {
        return addOrGetEntry(getBswModuleInstance(rteCtxt, bswImplRef), "RteBswExclusiveAreaImpl",
                new String[] {"RteBswExclusiveAreaRef"}, eaRef);
    }

    public DCtxt addOrGetBswEventToTaskMapping(DCtxt rteCtxt, String eventRef, String bswImplRef) {
        return addOrGetEntry(getBswModuleInstance(rteCtxt, bswImplRef), "RteBswEventToTaskMapping",
                new String[] {"RteBswEventRef"}, eventRef);
    }

    public DCtxt addOrGetBswTriggerConnection(DCtxt rteCtxt, String requiredBswImplRef, String requiredBswInstName,
            String requiredTriggerRef, String releasedTriggerRef, String releasedBswInstPath) {
        return addOrGetEntry(addOrGetBswModuleInstance(rteCtxt, requiredBswInstName, requiredBswImplRef),
                "RteBswRequiredTriggerConnection",
                new String[] {"RteBswRequiredTriggerRef", "RteBswReleasedTriggerRef", "RteBswReleasedTriggerModInstRef"},
                requiredTriggerRef, releasedTriggerRef, releasedBswInstPath);
    }

    public DCtxt addOrGetBswModeMapping(DCtxt rteCtxt, String requiredBswImplRef, String requiredModeGroupRef,
            String providedModeGroupRef, String providedBswInstPath) {
        return addOrGetEntry(getBswModuleInstance(rteCtxt, requiredBswImplRef), "RteBswRequiredModeGroupConnection",
                new String[] {"RteBswRequiredModeGroupRef", "RteBswProvidedModeGroupRef", "RteBswProvidedModeGrpModInstRef"},
                requiredModeGroupRef, providedModeGroupRef, providedBswInstPath);
    }

    public DCtxt addOrGetBswSRMapping(DCtxt rteCtxt, String requiredBswImplRef, String requiredVdpRef,
            String providedVdpRef, String providedBswInstPath) {
        return addOrGetEntry(getBswModuleInstance(rteCtxt, requiredBswImplRef),
                IBswRequiredSRConnectionConstants.ECUC_PARAM_BSW_REQUIRED_SR_CONNECTION,
                new String[] {IBswRequiredSRConnectionConstants.ECUC_PARAM_BSW_REQUIRED_VDP_REF,
                    IBswRequiredSRConnectionConstants.ECUC_PARAM_BSW_PROVIDED_VDP_REF,
                    IBswRequiredSRConnectionConstants.ECUC_PARAM_BSW_PROVIDED_DATA_MOD_INST_REF},
                requiredVdpRef, providedVdpRef, providedBswInstPath);
    }

    public DCtxt addOrGetBswCSMapping(DCtxt rteCtxt, String requiredBswImplRef, String requiredCseRef,
            String providedCseRef, String providedBswInstPath) {
        return addOrGetEntry(getBswModuleInstance(rteCtxt, requiredBswImplRef),
                IBswRequiredCSConnectionConstants.ECUC_PARAM_BSW_REQUIRED_CS_CONNECTION,
                new String[] {IBswRequiredCSConnectionConstants.ECUC_PARAM_BSW_REQUIRED_CSE_REF,
                    IBswRequiredCSConnectionConstants.ECUC_PARAM_BSW_PROVIDED_CSE_REF,
                    IBswRequiredCSConnectionConstants.ECUC_PARAM_BSW_PROVIDED_CS_MOD_INST_REF},
                requiredCseRef, providedCseRef, providedBswInstPath);
    }

    /**
     * @return the entry of the list whose references all hold these values, created when there is
     *         none; null without an instance
     */
    private DCtxt addOrGetEntry(DCtxt bswmi, String listName, String[] refNames, String... refValues) {
        if (bswmi == null) {
            return null;
        }
        List<String> prefixedValues = new ArrayList<String>();
        for (String refValue : refValues) {
            prefixedValues.add(addASPathPrefix(refValue));
        }
        for (DCtxt entry : bswmi.xpath.getAll(listName + "/*")) {
            List<String> entryValues = new ArrayList<String>();
            for (String refName : refNames) {
                entryValues.add(entry.ref.getValue(refName));
            }
            if (prefixedValues.equals(entryValues)) {
                return entry;
            }
        }
        DCtxt entry = addContainer(bswmi, listName, refValues[0].substring(refValues[0].lastIndexOf('/') + 1));
        for (int i = 0; i < refNames.length; i++) {
            setRef(entry, refNames[i], refValues[i]);
        }
        return entry;
    }

    /**
     * Adds a container to a list under a name no other container of the list has.
     */
    private DCtxt addContainer(DCtxt parent, String listName, String name) {
        String uniqueName = name;
        for (int i = 1; parent.get(listName + "/" + uniqueName) != null; i++) {
            uniqueName = name + "_" + i;
        }
        return create(parent, listName + "/" + uniqueName);
    }

    private DCtxt create(DCtxt parent, String path) {
        parent.opt.setExistingNodesOnly(false);
        DCtxt node = parent.get(path);
        parent.opt.setExistingNodesOnly(true);
        node.any.setEnable(true);
        return node;
    }

    private void setRef(DCtxt parent, String path, String value) {
        create(parent, path).ref.setValue(addASPathPrefix(value));
    }

    //=============================== PARAMETERS AND REFERENCES ==================

    /**
     * Copies a memento attribute into a parameter; a missing attribute leaves the parameter as it is.
     */
    public void setString(DCtxt ctxt, String path, Memento memento, String attribute) {
        String value = memento.getString(attribute);
        if (value != null) {
            boolean enumeration = ENUMERATION_PARAMETERS.contains(path.substring(path.lastIndexOf('/') + 1));
            create(ctxt, path).var.setValue(enumeration ? toLiteral(value) : value);
        }
    }

    /**
     * Copies a memento attribute holding a whole number into a parameter; other text leaves the
     * parameter as it is.
     */
    public void setInteger(DCtxt ctxt, String path, Memento memento, String attribute) {
        String value = memento.getString(attribute);
        if (value != null) {
            try {
                create(ctxt, path).var.setValue(String.valueOf(Long.parseLong(value.trim())));
            } catch (NumberFormatException e) {
                // no whole number: nothing to copy
            }
        }
    }

    public void setDouble(DCtxt ctxt, String path, double value) {
        create(ctxt, path).var.setValue(String.valueOf(value));
    }

    /**
     * Copies a memento attribute holding a path into a reference; an empty one disables it.
     */
    public void setReference(DCtxt ctxt, String path, Memento memento, String attribute) {
        String value = memento.getString(attribute);
        if (value == null || value.isEmpty()) {
            setEnableNode(ctxt, path, false);
        } else {
            setRef(ctxt, path, value);
        }
    }

    /**
     * Enables the node, created when missing, or disables it when it exists.
     */
    public void setEnableNode(DCtxt ctxt, String path, boolean enable) {
        DCtxt node = enable ? create(ctxt, path) : ctxt.get(path);
        if (node != null) {
            node.any.setEnable(enable);
        }
    }
}
