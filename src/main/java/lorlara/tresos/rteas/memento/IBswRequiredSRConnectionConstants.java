/*
 * Holds the string keys for BSW required sender-receiver connections, with the same layout as the
 * client-server interface: MEMENTOID_ values name child mementos, ATTRID_ values name memento
 * attributes, and ECUC_PARAM_ values name ECU configuration parameters.
 */
package lorlara.tresos.rteas.memento;

public interface IBswRequiredSRConnectionConstants
{
  public static final String MEMENTOID_BSW_REQUIRED_SR_CONNECTIONS = "BswRequiredSRConnections";

  public static final String MEMENTOID_PROVIDED_VDPS = "ProvidedVariableDataPrototypes";

  public static final String MEMENTOID_REQUIRED_VDPS = "RequiredVariableDataPrototypes";

  /**
   * This key and the name key below have the same values as in the client-server interface, so
   * code that reads both kinds of connection can use either constant.
   */
  public static final String ATTRID_BSWM_IMPLEMENTATION_REF = "EB__Memento__Attribute__BswmImplementationRef";

  public static final String ATTRID_NAME = "EB__Memento__Attribute__Name";

  public static final String ATTRID_VDP_REF = "EB__Memento__Attribute__VariableDataPrototypeRef";

  /**
   * The four CONNECTED_ attributes record the reference and name of the provided data prototype,
   * and the implementation and instance, that a required one is linked to.
   */
  public static final String ATTRID_CONNECTED_PROVIDED_VDP_REF = "EB__Memento__Attribute__ConnectedProvidedVariableDataPrototypeRef";

  public static final String ATTRID_CONNECTED_PROVIDED_VDP_NAME = "EB__Memento__Attribute__ConnectedProvidedVariableDataPrototypeName";

  public static final String ATTRID_CONNECTED_BSWM_IMPLEMENTATION_REF = "EB__Memento__Attribute__ConnectedBswmImplementationRef";

  public static final String ATTRID_CONNECTED_BSWM_INSTANCE_NAME = "EB__Memento__Attribute__ConnectedBswmInstanceName";

  public static final String ECUC_PARAM_BSW_REQUIRED_SR_CONNECTION = "RteBswRequiredSenderReceiverConnection";

  public static final String ECUC_PARAM_BSW_REQUIRED_VDP_REF = "RteBswRequiredVariableDataPrototypeRef";

  /**
   * The provided data prototype reference goes together with the module instance reference below
   * it.
   */
  public static final String ECUC_PARAM_BSW_PROVIDED_VDP_REF = "RteBswProvidedVariableDataPrototypeRef";

  public static final String ECUC_PARAM_BSW_PROVIDED_DATA_MOD_INST_REF = "RteBswProvidedDataModInstRef";
}
