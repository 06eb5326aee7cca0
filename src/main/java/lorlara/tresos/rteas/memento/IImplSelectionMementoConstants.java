package lorlara.tresos.rteas.memento;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Instance types of the rows of the implementation selection and of the tables that list instances.
 */
public interface IImplSelectionMementoConstants
{
  public enum InstanceType
  {
    SWC_INSTANCE, BSW_MODULE_INSTANCE
  }

  /**
   * The instance-type strings stored in the row mementos.
   */
  public static final Map<String, InstanceType> INSTANCE_TYPE_MAP = new LinkedHashMap<String, InstanceType>()
  {
    {
      put("SwcInstance", InstanceType.SWC_INSTANCE);
      put("BswInstance", InstanceType.BSW_MODULE_INSTANCE);
    }
  };
}
