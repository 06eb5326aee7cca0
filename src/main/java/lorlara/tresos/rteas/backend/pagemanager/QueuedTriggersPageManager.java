package lorlara.tresos.rteas.backend.pagemanager;

import lorlara.tresos.guidedconfig.api.backend.ValidationResult;
import lorlara.tresos.guidedconfig.api.memento.Memento;
import lorlara.tresos.rteas.backend.RteEditorBackend;
import lorlara.tresos.rteas.generated.operationstatus.RteEditorOperationStatus;

import eb.tresos.swcutils.api.asr40.DataTypeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This class provides the underlying logic for the &quot;QueuedTriggers&quot; page.
 */
public class QueuedTriggersPageManager extends AbstractRteEditorPageManager
{

  /**
   * The pageId of the wizard for which this class is responsible.
   */
  public static final String PAGEID = "QueuedTriggers";

  /**
   * Widget id for TreeTable_RteTrigger_Length, which holds the RTE Ports with their respective triggers and Trigger queue length.
   */
  public static final String WIDGETID_GROUP_RTE_TRIGGER_LENGTH = "TreeTable_RteTrigger_Length";

  /**
   * Widget id for TreeTable_RteBswTrigger_Length, which holds the BSW internal Triggers with their respective BSW modules and Trigger queue length.
   */
  public static final String WIDGETID_GROUP_BSW_TRIGGER_LENGTH = "TreeTable_RteBswTrigger_Length";

  /**
   * The paths to the icons for the gui.
   */
  public static final String ICON_COMPOSITION = "icons/composition.gif";

  public static final String ICON_COMPONENT = "icons/component.gif";

  public static final String ICON_RUNNABLE = "icons/runnable.gif";

  public static final String ICON_SENDER_PORT = "icons/senderport.gif";

  public static final String ICON_TRIGGER_PROVIDER = "icons/triggerprovider.gif";

  public static final String ICON_TRIGGER_PROVIDER_INTERNAL = "icons/triggerprovider_internal.gif";

  public static final String ICON_TRIGGER_PROVIDER_EXTERNAL = "icons/triggerprovider_external.gif";

  /**
   * The constructor for the page manager
   *
   * @param backend
   */
  public QueuedTriggersPageManager(final RteEditorBackend backend)
  {
    super(backend);
  }

  @Override
  protected void declareRteAndSchMWidgets()
  {
    // The RTE trigger table goes into the RTE-only list and the BSW trigger table into the
    // SchM-only list of the base class.
    this.rteOnlyWidgets.add(WIDGETID_GROUP_RTE_TRIGGER_LENGTH);
    this.schMOnlyWidgets.add(WIDGETID_GROUP_BSW_TRIGGER_LENGTH);
  }

  @Override
  protected void doLoadRteData()
  {
    this.m_backend.getSystemModelDataProvider().pushRteTriggerConfigData();
    this.m_backend.getEcuConfigDataProvider().pushRteTriggerConfigData();
  }

  @Override
  protected void doLoadGeneralData()
  {
  }

  @Override
  protected void doLoadBswSchedData()
  {
    this.m_backend.getSystemModelDataProvider().pushRteBswQueuedTriggerConfig();
    this.m_backend.getEcuConfigDataProvider().pushRteBswQueuedTriggerConfig();
  }

  @Override
  public List<ValidationResult> doBswSchedValidate()
  {
    final List<ValidationResult> result = new ArrayList<ValidationResult>();
    // Expects the QueuedTriggersConfig memento and its BSW tree-table child to exist; neither
    // lookup is null-checked before the loop.
    Memento rteBswTriggerConfigMemento = this.m_backend.getMemento().getMemento("QueuedTriggersConfig");
    Memento treeTableMemento = rteBswTriggerConfigMemento.getMemento("RteBswExternalandInternalTrigger");
    // first level: BSW module instances
    for (Memento bswInstanceMemento : treeTableMemento.getChildren())
    {
      // second level: trigger types, third level: triggers
      for (Memento triggerTypeMemento : bswInstanceMemento.getChildren())
      {
        for (Memento triggerMemento : triggerTypeMemento.getChildren()){
          String triggerQueueLength = triggerMemento.getString("EB__Memento__Attribute__RteTriggerQueueLength");
          if (!isLengthValid(triggerQueueLength))
          {
            // The BSW instance is named in the message by its RteTriggerTree attribute, while the
            // trigger is named by its memento id.
            String bwmi = bswInstanceMemento.getString("EB__Memento__Attribute__RteTriggerTree");
            String trigger = triggerMemento.getId();
            // One result per invalid trigger, anchored at that trigger's memento path so the
            // message points at its row.
            result.add(new ValidationResult(triggerMemento.getPath(),
                RteEditorOperationStatus.VALIDATE_RTE_BSW_TRIGGER_QUEUE_LENGTH(bwmi, trigger, triggerQueueLength)));
          }
        }
      }
    }

    return result;
  }

  @Override
  public List<ValidationResult> doRteValidate()
  {
    final List<ValidationResult> result = new ArrayList<ValidationResult>();
    Memento rteTriggerConfigMemento = this.m_backend.getMemento().getMemento("QueuedTriggersConfig");
    Memento treeTableMemento = rteTriggerConfigMemento.getMemento("RteExternalandInternalTrigger");
    //First level is Composition
    for (Memento tlcMemento : treeTableMemento.getChildren())
    {
      //second level is the component
      for (Memento componentMemento : tlcMemento.getChildren()){
        //third level is SenderPorts
        for (Memento portMemento : componentMemento.getChildren())
        {
          //fourth level is Triggers
          for (Memento triggerMemento : portMemento.getChildren()){
            String triggerQueueLength = triggerMemento.getString("EB__Memento__Attribute__RteTriggerQueueLength");
            if (!isLengthValid(triggerQueueLength))
            {
              // The composition level is walked but not reported; the message carries only
              // component, port and trigger ids plus the rejected text.
              String swci = componentMemento.getId();
              String port = portMemento.getId();
              String trigger = triggerMemento.getId();
              result.add(new ValidationResult(triggerMemento.getPath(),
                  RteEditorOperationStatus.VALIDATE_SWC_EXT_TRIGGER_QUEUE_LENGTH(swci, port, trigger, triggerQueueLength)));
            }
          }
        }
      }
    }
    return result;
  }

  /**
   * This method checks whether the Trigger queue length is valid or not.
   *
   * @param triggerQueueLength
   * @return boolean
   */
  private boolean isLengthValid(String triggerQueueLength)
  {
    // A missing attribute is treated as an empty string, so it goes through the same parse as any
    // other text instead of being dereferenced as null.
    if (triggerQueueLength == null) triggerQueueLength = "";

    boolean isValid;
    try
    {
      final long parsed = DataTypeUtils.parseLong(triggerQueueLength);
      // Zero is accepted and only negatives are rejected: "0" passes, "-1" fails.
      isValid = parsed >= 0;
    }
    catch (final NumberFormatException nfe)
    {
      // Text that DataTypeUtils cannot parse as a long is reported as invalid instead of aborting
      // the validation run.
      isValid = false;
    }

    return isValid;
  }

  @Override
  public String getWidgetIdGroup()
  {
    return "Group_RteTriggerConfig";

  }
}
