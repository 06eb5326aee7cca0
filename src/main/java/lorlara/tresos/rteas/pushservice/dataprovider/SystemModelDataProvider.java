/*
 * Reads the system model tree and fills the memento nodes behind the RTE editor's pages. BSW
 * module instances come from the rows already under the ImplementationSelection memento. Each row
 * is resolved to its implementation, internal behaviour and module description. SWC instances come
 * from each ComponentPrototype of each Composition found anywhere in the model. Every public push
 * method rebuilds its instance list and writes under fixed memento paths, so the BSW pushes depend
 * on the implementation selection memento being filled first. References resolve only below the
 * model root's AS path, and instances whose references do not resolve are left out.
 */
package lorlara.tresos.rteas.pushservice.dataprovider;

import lorlara.tresos.datamodel2.api.model.DCtxt;
import lorlara.tresos.guidedconfig.api.memento.Memento;
import lorlara.tresos.rteas.backend.pagemanager.AbstractRteEditorPageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Builds the rows and trees of the pages from the system model. Every element of the model is a
 * node named by its short name, with a parameter "Kind" naming its kind and references holding
 * AS paths:
 * <ul>
 * <li>BswImplementation: BehaviorRef to a BswInternalBehavior, which stands in its
 * BswModuleDescription.</li>
 * <li>BswModuleDescription: ProvidedModeGroup and RequiredModeGroup (TypeRef to the mode declaration
 * group), ReleasedTrigger, RequiredTrigger, ProvidedData and RequiredData (TypeRef to the data type),
 * ProvidedClientServerEntry, RequiredClientServerEntry.</li>
 * <li>BswInternalBehavior: ExclusiveArea, SchedulableEntity, InternalTriggeringPoint, BswEvent.</li>
 * <li>SwComponentType: PPort (InterfaceRef to a TriggerInterface holding Trigger elements) and a
 * SwcInternalBehavior holding ExclusiveArea and Runnable elements.</li>
 * <li>Composition: ComponentPrototype (TypeRef to its SwComponentType).</li>
 * </ul>
 */
public class SystemModelDataProvider extends AbstractDataProvider {

    /**
     * Default mechanism for every exclusive area row, kept as display text. EcucHelper.toLiteral
     * would turn it into ALL_INTERRUPT_BLOCKING: it trims, upper-cases and replaces spaces with
     * underscores.
     */
    private static final String DEFAULT_IMPLEMENTATION_MECHANISM = "All Interrupt Blocking";
    /**
     * Queue length written for every trigger node. It is held as a string because trigger
     * attributes are written with setString.
     */
    private static final String DEFAULT_TRIGGER_QUEUE_LENGTH = "0";
    /**
     * Fixed OS-level hooks, independent of the model. pushGeneralVfbTraceData writes one row per
     * entry, six in all, under category OS.
     */
    private static final String[] OS_TRACE_HOOKS = {"Rte_Task_Activate", "Rte_Task_Dispatch", "Rte_Task_SetEvent",
        "Rte_Task_WaitEvent", "Rte_Task_WaitEventRet", "Rte_Task_Terminate"};

    /**
     * Root of the system model. Its ASPath is the prefix that every resolvable reference must
     * carry, and the search for compositions starts here.
     */
    private final DCtxt m_systemModel;

    /**
     * A BSW module instance of the implementation selection with the elements behind it.
     */
    private static class BswInstance {
        /**
         * Instance name typed in the ImplementationSelection row. It keys every memento path
         * written for the instance, so two rows with one name write to the same paths.
         */
        String m_name;
        /**
         * AS path of the resolved implementation, read from the model rather than copied from the
         * row.
         */
        String m_implementationRef;
        /**
         * Element named by the implementation's BehaviorRef; null when that ref is missing or does
         * not resolve.
         */
        DCtxt m_behaviour;
        /**
         * Element at the parent path of the BehaviorRef, i.e. the module description holding the
         * behaviour; null without a BehaviorRef.
         */
        DCtxt m_module;
    }

    /**
     * A component prototype of a composition with its type.
     */
    private static class SwcInstance {
        /**
         * Composition the prototype was found in. Its name prefixes SWC exclusive area row keys
         * and trigger paths.
         */
        DCtxt m_composition;
        DCtxt m_prototype;
        /**
         * Element at the prototype's TypeRef. getSwcInstances never keeps an instance where this
         * is null.
         */
        DCtxt m_type;
    }

    public SystemModelDataProvider(final Memento rootMemento, final DCtxt systemModel) {
        super(rootMemento);
        m_systemModel = systemModel;
    }

    //=============================== MODEL ACCESS ===============================

    /**
     * @param ref AS path, with or without the AS-path prefix
     * @return the element at that path, null when the model has none
     */
    public DCtxt resolve(final String ref) {
        // The prefix is removed first so the path can be compared with the root's AS path.
        final String path = strip(ref);
        final String rootPath = m_systemModel.getPath("ASPath");
        // Only paths strictly below the root resolve. The root's own path fails the check, and so
        // does a sibling that merely shares its text, e.g. root /Model against /ModelX/A.
        if (path == null || !path.startsWith(rootPath + "/")) {
            return null;
        }
        // Example: root /Model and ref /Model/Pkg/Impl look up the relative path Pkg/Impl.
        return m_systemModel.get(path.substring(rootPath.length() + 1));
    }

    private static String kindOf(final DCtxt element) {
        return element.xpath.getValue("Kind");
    }

    /**
     * @return the elements of this kind directly in the element, none for null
     */
    private static List<DCtxt> elements(final DCtxt element, final String kind) {
        // Only direct children are searched, unlike collect. A null element yields an empty list,
        // which lets callers pass unresolved lookups straight in without null checks.
        final List<DCtxt> result = new ArrayList<DCtxt>();
        if (element != null) {
            for (final DCtxt child : element.xpath.getAll("*")) {
                // Written as kind.equals(...), so a child with a null kind is skipped rather than
                // throwing.
                if (kind.equals(kindOf(child))) {
                    result.add(child);
                }
            }
        }
        return result;
    }

    /**
     * Depth-first search of all descendants. Matches are added in pre-order and the search also
     * descends into them, so nested compositions are found. The element must not be null.
     */
    private static void collect(final DCtxt element, final String kind, final List<DCtxt> result) {
        for (final DCtxt child : element.xpath.getAll("*")) {
            if (kind.equals(kindOf(child))) {
                result.add(child);
            }
            collect(child, kind, result);
        }
    }

    /**
     * The ASPath form is what resolve accepts back and what the memento rows store as references.
     */
    private static String pathOf(final DCtxt element) {
        return element.getPath("ASPath");
    }

    /**
     * Rebuilt on every call from the ImplementationSelection memento, so it reflects the rows
     * present at the time of the push.
     */
    private List<BswInstance> getBswInstances() {
        final List<BswInstance> instances = new ArrayList<BswInstance>();
        for (final Memento row : getSubMemento("ImplementationSelection").getChildren()) {
            final DCtxt implementation = resolve(row.getString(ATTR + "ImplementationRef"));
            // Rows of another instance type, or whose implementation does not resolve, are
            // skipped.
            if (AbstractRteEditorPageManager.VALUE_INSTANCE_TYPE_BSW.equals(row.getString(ATTR + "InstanceType")) && implementation != null) {
                final BswInstance instance = new BswInstance();
                instance.m_name = row.getString(ATTR + "InstanceName");
                instance.m_implementationRef = pathOf(implementation);
                final String behaviourRef = strip(implementation.xpath.getValue("BehaviorRef"));
                instance.m_behaviour = resolve(behaviourRef);
                // The module is looked up from the ref text, not from the behaviour element, so it
                // is set even when the behaviour itself does not resolve.
                instance.m_module = behaviourRef == null ? null : resolve(parentPath(behaviourRef));
                instances.add(instance);
            }
        }
        return instances;
    }

    /**
     * Collects every Composition anywhere in the model and each of its prototypes whose type
     * resolves. The order follows the depth-first search.
     */
    private List<SwcInstance> getSwcInstances() {
        final List<DCtxt> compositions = new ArrayList<DCtxt>();
        collect(m_systemModel, "Composition", compositions);
        final List<SwcInstance> instances = new ArrayList<SwcInstance>();
        for (final DCtxt composition : compositions) {
            for (final DCtxt prototype : elements(composition, "ComponentPrototype")) {
                final SwcInstance instance = new SwcInstance();
                instance.m_composition = composition;
                instance.m_prototype = prototype;
                instance.m_type = resolve(prototype.xpath.getValue("TypeRef"));
                if (instance.m_type != null) {
                    instances.add(instance);
                }
            }
        }
        return instances;
    }

    private static DCtxt swcBehaviour(final SwcInstance instance) {
        final List<DCtxt> behaviours = elements(instance.m_type, "SwcInternalBehavior");
        // Only the first internal behaviour of the type is used. When the type has none the result
        // is null, which elements() turns into an empty list.
        return behaviours.isEmpty() ? null : behaviours.get(0);
    }

    //=============================== BSW CONNECTIONS ============================

    public void pushBswRequiredCSConnectionData() {
        pushBswConnectionTrees("BswRequiredCSConnections", "ProvidedClientServerEntries", "RequiredClientServerEntries",
                "ClientServerEntryRef", "ProvidedClientServerEntry", "RequiredClientServerEntry");
    }

    public void pushBswRequiredSRConnectionData() {
        pushBswConnectionTrees("BswRequiredSRConnections", "ProvidedVariableDataPrototypes",
                "RequiredVariableDataPrototypes", "VariableDataPrototypeRef", "ProvidedData", "RequiredData");
    }

    public void pushBswModeMappingData() {
        pushBswConnectionTrees("BswModeMapping", "ProvidedModeGroups", "RequiredModeGroups", "ModeGroupRef",
                "ProvidedModeGroup", "RequiredModeGroup");
    }

    public void pushBswTriggerConnectionsData() {
        pushBswConnectionTrees("BswTriggerConnections", "ReleasedTriggers", "RequiredTriggers", "TriggerRef",
                "ReleasedTrigger", "RequiredTrigger");
    }

    /**
     * Builds the provided and the required tree of a BSW connection page: an instance node per BSW
     * module instance holding one node per entry of its module description.
     */
    private void pushBswConnectionTrees(final String pageMementoId, final String providedTreeId,
            final String requiredTreeId, final String refAttribute, final String providedKind,
            final String requiredKind) {
        // Both trees are written for each instance even when it has no entries of a kind, so every
        // instance appears as a node in both.
        for (final BswInstance instance : getBswInstances()) {
            pushBswEntries(pageMementoId + "/" + providedTreeId, instance, refAttribute, providedKind);
            pushBswEntries(pageMementoId + "/" + requiredTreeId, instance, refAttribute, requiredKind);
        }
    }

    private void pushBswEntries(final String treePath, final BswInstance instance, final String refAttribute,
            final String kind) {
        // Example: tree path BswModeMapping/ProvidedModeGroups and instance CanIf_0 give node
        // BswModeMapping/ProvidedModeGroups/CanIf_0, with one entry node per element below it.
        final Memento instanceMemento = getSubMemento(treePath + "/" + instance.m_name);
        instanceMemento.setString(ATTR + "Name", instance.m_name);
        instanceMemento.setString(ATTR + "BswmImplementationRef", instance.m_implementationRef);
        // Entries come from the module description, not the behaviour. A null module yields no
        // entries, but the instance node is still written.
        for (final DCtxt entry : elements(instance.m_module, kind)) {
            final Memento entryMemento = getSubMemento(treePath + "/" + instance.m_name + "/" + entry.getName());
            entryMemento.setString(ATTR + "Name", entry.getName());
            entryMemento.setString(ATTR + refAttribute, pathOf(entry));
        }
    }

    /**
     * @return true when both mode group prototypes have the same mode declaration group
     */
    public boolean checkBswModeGroupCompatibility(final String providedModeGroupRef,
            final String requiredModeGroupRef) {
        return haveSameType(providedModeGroupRef, requiredModeGroupRef);
    }

    /**
     * @return true when both variable data prototypes have the same data type
     */
    public boolean checkBswVariableDataPrototypesCompatibility(final String providedVdpRef,
            final String requiredVdpRef) {
        return haveSameType(providedVdpRef, requiredVdpRef);
    }

    private boolean haveSameType(final String providedRef, final String requiredRef) {
        final DCtxt provided = resolve(providedRef);
        final DCtxt required = resolve(requiredRef);
        // The provided TypeRef must exist; otherwise two prototypes both lacking a type would
        // compare equal through Objects.equals(null, null). Both refs pass through strip before
        // the comparison.
        return provided != null && required != null && provided.xpath.getValue("TypeRef") != null
                && Objects.equals(strip(provided.xpath.getValue("TypeRef")), strip(required.xpath.getValue("TypeRef")));
    }

    //=============================== EXCLUSIVE AREAS ============================

    public void pushRteExclusiveAreasData() {
        // SWC rows are keyed composition.prototype.area, and the prototype's path serves as the
        // instance ref.
        for (final SwcInstance instance : getSwcInstances()) {
            final DCtxt behaviour = swcBehaviour(instance);
            // A type without internal behaviour contributes no rows.
            for (final DCtxt exclusiveArea : elements(behaviour, "ExclusiveArea")) {
                pushExclusiveAreaRow(instance.m_composition.getName() + "." + instance.m_prototype.getName(),
                        AbstractRteEditorPageManager.VALUE_INSTANCE_TYPE_SWC, pathOf(instance.m_prototype), behaviour, exclusiveArea);
            }
        }
    }

    public void pushBswSchedExclusiveAreasData() {
        for (final BswInstance instance : getBswInstances()) {
            for (final DCtxt exclusiveArea : elements(instance.m_behaviour, "ExclusiveArea")) {
                // BSW rows are keyed instance.area and use the implementation path as the instance
                // ref. They share the ExclusiveAreas table with the SWC rows.
                pushExclusiveAreaRow(instance.m_name, AbstractRteEditorPageManager.VALUE_INSTANCE_TYPE_BSW, instance.m_implementationRef,
                        instance.m_behaviour, exclusiveArea);
            }
        }
    }

    private void pushExclusiveAreaRow(final String instanceName, final String instanceType,
            final String instanceRef, final DCtxt behaviour, final DCtxt exclusiveArea) {
        final Memento row = getSubMemento("ExclusiveAreas/" + instanceName + "." + exclusiveArea.getName());
        row.setString(ATTR + "InstanceType", instanceType);
        row.setString(ATTR + "InstanceRef", instanceRef);
        row.setString(ATTR + "InternalBehaviourRef", pathOf(behaviour));
        row.setString(ATTR + "ExclusiveAreaRef", pathOf(exclusiveArea));
        // Every row gets the same default mechanism, whatever the area.
        row.setString(ATTR + "ImplementationMechanism", DEFAULT_IMPLEMENTATION_MECHANISM);
    }

    //=============================== QUEUED TRIGGERS ============================

    /**
     * Composition, component prototype, port and trigger, for every trigger of a provided port.
     */
    public void pushRteTriggerConfigData() {
        for (final SwcInstance instance : getSwcInstances()) {
            for (final DCtxt port : elements(instance.m_type, "PPort")) {
                // A port whose InterfaceRef does not resolve yields no triggers, since elements()
                // returns an empty list for null.
                for (final DCtxt trigger : elements(resolve(port.xpath.getValue("InterfaceRef")), "Trigger")) {
                    // Example path:
                    // QueuedTriggersConfig/RteExternalandInternalTrigger/Comp/Proto/PortA/Trig1.
                    pushTriggerQueueLength("QueuedTriggersConfig/RteExternalandInternalTrigger/"
                            + instance.m_composition.getName() + "/" + instance.m_prototype.getName() + "/"
                            + port.getName() + "/" + trigger.getName());
                }
            }
        }
    }

    /**
     * BSW module instance, trigger kind and trigger, for the released triggers of its module and the
     * internal triggering points of its behaviour.
     */
    public void pushRteBswQueuedTriggerConfig() {
        for (final BswInstance instance : getBswInstances()) {
            final String instancePath = "QueuedTriggersConfig/RteBswExternalandInternalTrigger/" + instance.m_name;
            // The instance node is labelled even when the instance has no triggers.
            getSubMemento(instancePath).setString(ATTR + "RteTriggerTree", instance.m_name);
            // Released triggers come from the module description and internal triggering points
            // from the behaviour. Each set goes under its own child node.
            for (final DCtxt trigger : elements(instance.m_module, "ReleasedTrigger")) {
                pushTriggerQueueLength(instancePath + "/ReleasedTriggers/" + trigger.getName());
            }
            for (final DCtxt trigger : elements(instance.m_behaviour, "InternalTriggeringPoint")) {
                pushTriggerQueueLength(instancePath + "/InternalTriggers/" + trigger.getName());
            }
        }
    }

    private void pushTriggerQueueLength(final String triggerPath) {
        getSubMemento(triggerPath).setString(ATTR + "RteTriggerQueueLength", DEFAULT_TRIGGER_QUEUE_LENGTH);
    }

    //=============================== VFB TRACING ================================

    public void pushGeneralVfbTraceData() {
        for (final String traceHook : OS_TRACE_HOOKS) {
            pushTraceHookRow(traceHook, "OS");
        }
    }

    /**
     * Start and return hooks of every runnable of the software component types in use.
     */
    public void pushVfbTraceData() {
        for (final SwcInstance instance : getSwcInstances()) {
            for (final DCtxt runnable : elements(swcBehaviour(instance), "Runnable")) {
                // The hook name uses the component type, not the prototype, so prototypes of one
                // type map to the same two rows. For example, type Ctrl and runnable Run give
                // Rte_Runnable_Ctrl_Run_Start and Rte_Runnable_Ctrl_Run_Return.
                pushStartAndReturnHooks("Rte_Runnable_" + instance.m_type.getName() + "_" + runnable.getName(),
                        "Runnable Entity");
            }
        }
    }

    /**
     * Start and return hooks of every schedulable entity of the BSW module instances.
     */
    public void pushBswTraceData() {
        for (final BswInstance instance : getBswInstances()) {
            for (final DCtxt entity : elements(instance.m_behaviour, "SchedulableEntity")) {
                // Named after the module description; for example, module Com and entity
                // MainFunction give Rte_Schedulable_Com_MainFunction_Start.
                pushStartAndReturnHooks("Rte_Schedulable_" + instance.m_module.getName() + "_" + entity.getName(),
                        "Bsw Schedulable Entity");
            }
        }
    }

    private void pushStartAndReturnHooks(final String hookPrefix, final String category) {
        pushTraceHookRow(hookPrefix + "_Start", category);
        pushTraceHookRow(hookPrefix + "_Return", category);
    }

    private void pushTraceHookRow(final String traceHook, final String category) {
        // The hook name is both the path key and the TraceHookFunction value, so hooks of the same
        // name share one row path.
        final Memento row = getSubMemento("VFBTracing/TraceHookFunctions/" + traceHook);
        row.setString(ATTR + "TraceHookFunction", traceHook);
        row.setString(ATTR + "Category", category);
        // Every hook row starts disabled.
        row.setBoolean(ATTR + "TraceHookFunctionEnabled", false);
    }

    //=============================== PARTITIONING ===============================

    public void pushPartitioningData() {
        for (final BswInstance instance : getBswInstances()) {
            // One node per instance name, holding only the implementation path.
            getSubMemento("Partitioning/BswMappings/" + instance.m_name)
                    .setString(ATTR + "ImplementationRef", instance.m_implementationRef);
        }
    }

    //=============================== EVENT TO TASK MAPPING ======================

    public void pushExecutableEventMappingData() {
        for (final BswInstance instance : getBswInstances()) {
            // Events come from the behaviour. The row key is instance.event and the event type is
            // always BSW.
            for (final DCtxt event : elements(instance.m_behaviour, "BswEvent")) {
                final Memento row = getSubMemento("RteEventToTaskMapping/ExecutableEntities/" + instance.m_name + "."
                        + event.getName());
                row.setString(ATTR + "EventType", "BSW");
                row.setString(ATTR + "InstanceRef", instance.m_implementationRef);
                row.setString(ATTR + "InternalBehaviourRef", pathOf(instance.m_behaviour));
                row.setString(ATTR + "EventRef", pathOf(event));
            }
        }
    }
}
