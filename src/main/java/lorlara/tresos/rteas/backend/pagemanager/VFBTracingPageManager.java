/*
 * Drives the VFB tracing page: it loads trace data for the RTE, BSW scheduler and general
 * sections, keeps the trace hook table enabled only while the EnableVFBTracing attribute is true,
 * and filters table rows by the current generation mode. doInitBackend registers this manager for
 * changes to the enable attribute, which makes the backend call doHandleUpdatedData, and
 * doInitWidgets sets the initial enablement and installs the row filter. Both methods build the
 * same memento path, so changing it in one place alone breaks the update handling.
 */
package lorlara.tresos.rteas.backend.pagemanager;

import lorlara.tresos.guidedconfig.api.gui.form.SWTTable;
import lorlara.tresos.guidedconfig.api.gui.form.SWTTableController;
import lorlara.tresos.guidedconfig.api.memento.Memento;
import lorlara.tresos.rteas.backend.RteEditorBackend;
import lorlara.tresos.rteas.helper.Path;

public class VFBTracingPageManager extends AbstractRteEditorPageManager
{

  /**
   * the pageId of the wizard for which this class is responsible.
   */
  public final static String PAGEID = "VFBTracing";

  public final static String WIDGETID_CHECKBOX_ENABLE_VFB_TRACING = "CheckBox_VFBTracing_EnableVFBTracing";

  public final static String WIDGETID_TABLE_TRACE_HOOK_FUNCTIONS = "Table_VFBTracing_TraceHookFunctions";

  /**
   * Keeps a table row only when its Category attribute suits the backend's generation mode; it is
   * an inner class so that it can reach the enclosing manager's backend.
   */
  public class VFBEntitiesRowFilter extends SWTTableController.AbstractRowFilter
  {

    // Implements the row filter for the VFB trace hook table.

    private boolean isEventTypeFittingToGenerationMode(final Memento rowMemento)
    {
      // A row with no Category attribute yields false.
      final String category = rowMemento.getString("EB__Memento__Attribute__Category");
      if (category == null)
        return false;

      if (category.equals("OS"))
        // OS is always used regardless of the generation mode
        return true;

      // The generation mode is read again on every call rather than cached in the filter.
      final String generationMode = VFBTracingPageManager.this.m_backend.getGenerationMode();

      // Any category other than OS or this one, including unknown values, falls through to the RTE
      // check below.
      if (category.equals("Bsw Schedulable Entity"))
        // show SchM events only if schm enabled
        return VFBTracingPageManager.this.m_backend.isSchMEnabled(generationMode);

      // show RTE events only if Rte enabled
      return VFBTracingPageManager.this.m_backend.isRteEnabled(generationMode);
    }

    @Override
    public boolean doFilterRow(final int row)
    {
      // The row index is turned into its memento through the controller passed to init in
      // doInitWidgets.
      final Memento rowMemento = getTableController().getRowMemento(row);
      return isEventTypeFittingToGenerationMode(rowMemento);
    }
  }

  public VFBTracingPageManager(final RteEditorBackend backend)
  {
    super(backend);
  }

  @Override
  public void doHandleUpdatedData(final String path)
  {
    // Path gives "/VFBTracing/EB__Memento__Attribute__EnableVFBTracing", because "/" already ends
    // in a separator; this must equal the path registered in doInitBackend, or the check below
    // never matches.
    final String enableVFBTracingMementoId = new Path("/").add("VFBTracing").add("EB__Memento__Attribute__EnableVFBTracing").get();

    // if attribute 'EnableVFBTracing' changed -> enable or disable complete table
    if (path.equals(enableVFBTracingMementoId))
    {
      // The new value is read from the root memento through the full path, not from the VFBTracing
      // child.
      final boolean enabled = this.m_backend.getMemento().getBoolean(enableVFBTracingMementoId);
      this.m_backend.changeWidgetEnablement(WIDGETID_TABLE_TRACE_HOOK_FUNCTIONS, enabled);
    }
  }

  @Override
  protected void doInitBackend()
  {
    final String enableVFBTracingMementoId = new Path("/").add("VFBTracing").add("EB__Memento__Attribute__EnableVFBTracing").get();
    // Registration ties this path to doHandleUpdatedData, so later toggles of the check box update
    // the table enablement.
    this.m_backend.registerUpdatedDataHandler(enableVFBTracingMementoId, this);
  }

  @Override
  protected void doInitWidgets()
  {
    final Memento root = this.m_backend.getMemento();

    // disable the trace hook table if VFB tracing is not enabled
    Memento vfbTracing = root.getMemento("VFBTracing");
    // Creating the missing node ensures that the boolean lookup below never runs on null.
    if (vfbTracing == null)
      vfbTracing = root.setMemento("VFBTracing");
    final boolean vfbTracingEnabled = vfbTracing.getBoolean("EB__Memento__Attribute__EnableVFBTracing");
    // The table is only disabled here; when tracing is on, its enablement stays as it is.
    if (!vfbTracingEnabled)
      this.m_backend.changeWidgetEnablement(WIDGETID_TABLE_TRACE_HOOK_FUNCTIONS, false);

    // disable certain rows depending on the generation mode
    final SWTTable vfbTable = (SWTTable)this.m_page.getWidget(WIDGETID_TABLE_TRACE_HOOK_FUNCTIONS);
    // init must receive the table's controller before the filter is set, because doFilterRow reads
    // rows through getTableController.
    final SWTTableController.AbstractRowFilter vfbRowFilter = new VFBEntitiesRowFilter();
    vfbRowFilter.init(vfbTable.getController());
    vfbTable.getController().setRowFilter(vfbRowFilter);
  }

  /**
   * No widgets are RTE-only or SchM-only here; the generation mode is handled per row by the
   * filter instead.
   */
  @Override
  protected void declareRteAndSchMWidgets()
  {

  }

  @Override
  protected void doLoadRteData()
  {
    // Each load step pushes from the system model provider first, then from the ECU configuration
    // provider.
    this.m_backend.getSystemModelDataProvider().pushVfbTraceData();
    this.m_backend.getEcuConfigDataProvider().pushVfbTraceData();
  }

  @Override
  protected void doLoadBswSchedData()
  {
    this.m_backend.getSystemModelDataProvider().pushBswTraceData();
    this.m_backend.getEcuConfigDataProvider().pushBswTraceData();
  }

  @Override
  protected void doLoadGeneralData()
  {
    this.m_backend.getSystemModelDataProvider().pushGeneralVfbTraceData();
    this.m_backend.getEcuConfigDataProvider().pushGeneralVfbTraceData();
  }

  @Override
  public String getWidgetIdGroup()
  {
    return "Group_VFBTracing1";
  }

}
