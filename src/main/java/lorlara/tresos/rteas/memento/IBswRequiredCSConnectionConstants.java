/*
 * Holds the string keys for BSW required client-server connections: MEMENTOID_ values name child
 * mementos, ATTRID_ values name attributes in the memento tree, and ECUC_PARAM_ values name ECU
 * configuration parameters, so that code reading or writing these connections uses one shared set
 * of keys.
 */
package lorlara.tresos.rteas.memento;

public interface IBswRequiredCSConnectionConstants
{

  public static final String MEMENTOID_BSW_REQUIRED_CS_CONNECTIONS = "BswRequiredCSConnections";

  public static final String MEMENTOID_PROVIDED_CSES = "ProvidedClientServerEntries";

  public static final String MEMENTOID_REQUIRED_CSES = "RequiredClientServerEntries";

  /**
   * This key has the same value as its counterpart in the sender-receiver interface.
   */
  public static final String ATTRID_BSWM_IMPLEMENTATION_REF = "EB__Memento__Attribute__BswmImplementationRef";

  public static final String ATTRID_NAME = "EB__Memento__Attribute__Name";

  public static final String ATTRID_CSE_REF = "EB__Memento__Attribute__ClientServerEntryRef";

  /**
   * The four CONNECTED_ attributes record the reference and name of the provided entry, and the
   * implementation and instance, that a required entry is linked to.
   */
  public static final String ATTRID_CONNECTED_PROVIDED_CSE_REF = "EB__Memento__Attribute__ConnectedProvidedClientServerEntryRef";

  public static final String ATTRID_CONNECTED_PROVIDED_CSE_NAME = "EB__Memento__Attribute__ConnectedProvidedClientServerEntryName";

  public static final String ATTRID_CONNECTED_BSWM_IMPLEMENTATION_REF = "EB__Memento__Attribute__ConnectedBswmImplementationRef";

  public static final String ATTRID_CONNECTED_BSWM_INSTANCE_NAME = "EB__Memento__Attribute__ConnectedBswmInstanceName";

  public static final String ECUC_PARAM_BSW_REQUIRED_CS_CONNECTION = "RteBswRequiredClientServerConnection";

  public static final String ECUC_PARAM_BSW_REQUIRED_CSE_REF = "RteBswRequiredClientServerEntryRef";

  /**
   * The provided entry reference goes together with the module instance reference below it.
   */
  public static final String ECUC_PARAM_BSW_PROVIDED_CSE_REF = "RteBswProvidedClientServerEntryRef";

  public static final String ECUC_PARAM_BSW_PROVIDED_CS_MOD_INST_REF = "RteBswProvidedClientServerEntryModInstRef";
}
