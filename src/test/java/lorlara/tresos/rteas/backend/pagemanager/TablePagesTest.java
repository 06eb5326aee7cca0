/*
 * Drives three table pages of the RTE editor through the fixture. Configuration is written into
 * the RTE tree, the editor is started and a page shown. The tests then read row attributes, count
 * the rows each table controller shows, edit general settings and run backend validation.
 * Exclusive area and queued trigger rows are checked for what they load and for which values
 * validation rejects. The trace hook table is checked for its enable state and its row filtering.
 */
package lorlara.tresos.rteas.backend.pagemanager;

import static lorlara.tresos.rteas.RteEditorFixture.ATTR;
import static lorlara.tresos.rteas.RteEditorFixture.node;
import static lorlara.tresos.rteas.RteEditorFixture.reference;
import static lorlara.tresos.rteas.RteEditorFixture.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import lorlara.tresos.datamodel2.api.model.DCtxt;
import lorlara.tresos.guidedconfig.api.backend.ValidationResult;
import lorlara.tresos.guidedconfig.api.gui.form.SWTTable;
import lorlara.tresos.rteas.RteEditorFixture;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The exclusive areas, queued triggers and VFB tracing pages.
 */
class TablePagesTest {
	/**
	 * Memento paths of the exclusive area rows: BSW rows are keyed module.area, while the SWC row
	 * carries two name parts before the area.
	 */
	private static final String EA_A = "/ExclusiveAreas/ModA.EA_A";
	private static final String EA_B = "/ExclusiveAreas/ModB.EA_B";
	private static final String EA_S = "/ExclusiveAreas/Comp.ProtoA.EA_S";
	/**
	 * Row path of trigger Tick on port TrigPort of ProtoA; BSW_TRIGGERS ends in a slash so that
	 * ReleasedTriggers/ or InternalTriggers/ and a trigger name can be appended.
	 */
	private static final String RTE_TICK = "/QueuedTriggersConfig/RteExternalandInternalTrigger/Comp/ProtoA/TrigPort/Tick";
	private static final String BSW_TRIGGERS = "/QueuedTriggersConfig/RteBswExternalandInternalTrigger/ModA/";

	private final RteEditorFixture f = new RteEditorFixture();

	/**
	 * Counts only the rows the table's controller currently shows, so rows filtered out are not
	 * counted; the widget must be an SWTTable or the cast fails.
	 */
	private int shownRows(String pageId, String tableId) {
		return ((SWTTable) f.widget(pageId, tableId)).getController().getShownRows().size();
	}

	/**
	 * Writes a USER_CALLOUT implementation for ModA's EA_A and an OS_SPINLOCK one for ProtoA's
	 * EA_S into the RTE tree before start, so the page loads them; EA_B gets no implementation
	 * here.
	 */
	private void startExclusiveAreas() {
		DCtxt bswImpl = node(f.rte, "RteBswModuleInstance/ModA/RteBswExclusiveAreaImpl/EA_A");
		reference(bswImpl, "RteBswExclusiveAreaRef", "/Bsw/ModA/Behavior/EA_A");
		set(bswImpl, "RteExclusiveAreaImplMechanism", "USER_CALLOUT");
		set(bswImpl, "ExclusiveAreaUserCalloutEnter", "Enter_A");
		set(bswImpl, "ExclusiveAreaUserCalloutExit", "Exit_A");
		DCtxt swcImpl = node(f.rte, "RteSwComponentInstance/ProtoA/RteExclusiveAreaImplementation/EA_S");
		reference(swcImpl, "RteExclusiveAreaRef", "/Swc/SwcA/Behavior/EA_S");
		set(swcImpl, "RteExclusiveAreaImplMechanism", "OS_SPINLOCK");
		f.start();
		f.show("ExclusiveAreas");
	}

	@Test
	void exclusiveAreaRowsShowTheConfigurationAndFollowTheGenerationMode() {
		startExclusiveAreas();
		// Stored enum values come back in display form, USER_CALLOUT as User Callout and
		// OS_SPINLOCK as Os Spinlock.
		assertEquals("User Callout", f.attr(EA_A, "ImplementationMechanism"));
		assertEquals("Exit_A", f.attr(EA_A, "UserCalloutExit"));
		assertEquals("Os Spinlock", f.attr(EA_S, "ImplementationMechanism"));
		// The instance column shows the implementation path for a BSW row and the component
		// prototype path for the SWC row.
		assertEquals("/Impl/ModA_Impl", f.attr(EA_A, "InstanceRef"));
		assertEquals("/Top/Comp/ProtoA", f.attr(EA_S, "InstanceRef"));

		// Three rows show under the default output, one with Rte Only and two with Schm Only; each
		// count is taken after the edit has refiltered the table.
		assertEquals(3, shownRows("ExclusiveAreas", "Table_ExclusiveAreas"));
		f.edit("/General", "RteGeneratorOutput", "Rte Only");
		assertEquals(1, shownRows("ExclusiveAreas", "Table_ExclusiveAreas"));
		f.edit("/General", "RteGeneratorOutput", "Schm Only");
		assertEquals(2, shownRows("ExclusiveAreas", "Table_ExclusiveAreas"));
	}

	@Test
	void exclusiveAreaChecksReportTheFaultyRowsInVendorModeOnly() {
		startExclusiveAreas();
		// Two rows are made faulty: EA_A gets an enter callout starting with a digit, and EA_B
		// keeps an exit callout while its mechanism is Os Resource.
		f.memento(EA_A).setString(ATTR + "UserCalloutEnter", "1bad");
		f.memento(EA_B).setString(ATTR + "ImplementationMechanism", "Os Resource");
		f.memento(EA_B).setString(ATTR + "UserCalloutExit", "Leftover");

		List<ValidationResult> results = f.backend.validate();
		assertEquals(3, results.size(), results.toString());
		// A third result is anchored at the EA_S row and comes first, ahead of the two rows made
		// faulty here.
		assertEquals(f.memento(EA_S).getPath(), results.get(0).getPath());
		assertTrue(results.toString().contains(EA_A + ": Exclusive area /Bsw/ModA/Behavior/EA_A") && results.toString()
				.contains("enter: 1bad") && results.toString().contains(EA_B) && results.toString().contains("exit: Leftover"),
				results.toString());

		// Switching the generation mode to Compatibility Mode silences all three exclusive area
		// results.
		f.edit("/General", "RteGenerationMode", "Compatibility Mode");
		assertTrue(f.backend.validate().isEmpty());
	}

	@Test
	void calloutNamesMustBeCIdentifiersWithUserCalloutAndBlankOtherwise() {
		startExclusiveAreas();
		// Each case is mechanism, enter, exit and the expected fault count on EA_B. With User
		// Callout both names must be C identifiers, so a leading digit, an empty name or a hyphen
		// each give one fault. With Os Resource, three spaces and an empty exit pass, while a tab,
		// or the exit X beside a null enter, each give one fault.
		String[][] cases = {{"User Callout", "Enter_1", "_exit9", "0"}, {"User Callout", "1Enter", "Exit", "1"},
			{"User Callout", "", "Exit", "1"}, {"User Callout", "En-ter", "Exit", "1"}, {"Os Resource", "   ", "", "0"},
			{"Os Resource", "\t", "", "1"}, {"Os Resource", null, "X", "1"}};
		for (String[] c : cases) {
			f.memento(EA_B).setString(ATTR + "ImplementationMechanism", c[0]);
			f.memento(EA_B).setString(ATTR + "UserCalloutEnter", c[1]);
			f.memento(EA_B).setString(ATTR + "UserCalloutExit", c[2]);
			// Only results anchored at EA_B are counted, so results for other rows, such as the
			// EA_S one seen above, stay out of the count.
			long faults = f.backend.validate().stream().filter(r -> r.getPath().equals(EA_B)).count();
			assertEquals(Long.parseLong(c[3]), faults, String.join("|", c[0], String.valueOf(c[1]), c[2]));
		}
	}

	@Test
	void queuedTriggerChecksReportEachTriggerWithAnInvalidQueueLength() {
		// Queue lengths 5 and 3 are configured for one SWC and one BSW trigger before start; both
		// load into the page unchanged and validate clean.
		DCtxt swcConfig = node(f.rte, "RteSwComponentInstance/ProtoA/RteExternalTriggerConfig/Tick");
		reference(swcConfig, "RteSwcTriggerSourceRef", "/Swc/SwcA/TrigPort/Tick");
		set(swcConfig, "RteTriggerSourceQueueLength", "5");
		DCtxt bswConfig = node(f.rte, "RteBswModuleInstance/ModA/RteBswExternalTriggerConfig/TrigOut");
		reference(bswConfig, "RteBswTriggerSourceRef", "/Bsw/ModA/TrigOut");
		set(bswConfig, "RteBswTriggerSourceQueueLength", "3");
		f.start();
		f.show("QueuedTriggers");
		assertEquals("5", f.attr(RTE_TICK, "RteTriggerQueueLength"));
		assertEquals("3", f.attr(BSW_TRIGGERS + "ReleasedTriggers/TrigOut", "RteTriggerQueueLength"));
		assertTrue(f.backend.validate().isEmpty());

		// A non-numeric and a negative length give one result each, with the SWC trigger reported
		// first. Each message names the instance, the port where there is one, the trigger and the
		// rejected value.
		f.memento(RTE_TICK).setString(ATTR + "RteTriggerQueueLength", "abc");
		// The internal trigger row exists even though this test configures no internal trigger.
		f.memento(BSW_TRIGGERS + "InternalTriggers/InternalTrig").setString(ATTR + "RteTriggerQueueLength", "-1");
		List<ValidationResult> results = f.backend.validate();
		assertEquals(2, results.size(), results.toString());
		assertTrue(results.get(0).getStatus().getMessage().contains("ProtoA, port TrigPort, trigger Tick: the queue length abc"));
		assertTrue(results.get(1).getStatus().getMessage().contains("ModA, trigger InternalTrig: the queue length -1"));
	}

	@Test
	void queueLengthsMustBeWholeNumbersOfZeroOrMore() {
		f.start();
		f.show("QueuedTriggers");
		// Each case is a length and the expected total result count: 0 and 42 pass, while a
		// negative, a fraction, an empty string and null each give one result. The total is
		// counted, so the page must otherwise validate clean.
		String[][] cases = {{"0", "0"}, {"42", "0"}, {"-1", "1"}, {"1.5", "1"}, {"", "1"}, {null, "1"}};
		for (String[] c : cases) {
			f.memento(RTE_TICK).setString(ATTR + "RteTriggerQueueLength", c[0]);
			assertEquals(Integer.parseInt(c[1]), f.backend.validate().size(), String.valueOf(c[0]));
		}
	}

	@Test
	void theEnableCheckboxEnablesAndDisablesTheHookTable() {
		f.start();
		f.show("VFBTracing");
		// The hook table starts disabled and then follows each edit of the enable checkbox.
		assertFalse(f.widget("VFBTracing", "Table_VFBTracing_TraceHookFunctions").isEnabled());
		f.edit("/VFBTracing", "EnableVFBTracing", "true");
		assertTrue(f.widget("VFBTracing", "Table_VFBTracing_TraceHookFunctions").isEnabled());
		f.edit("/VFBTracing", "EnableVFBTracing", "false");
		assertFalse(f.widget("VFBTracing", "Table_VFBTracing_TraceHookFunctions").isEnabled());
	}

	@Test
	void traceHookRowsShowTheConfigurationAndFollowCategoryAndGenerationMode() {
		set(f.rte, "RteGeneration/RteVfbTraceEnabled", "true");
		f.rte.get("RteGeneration").var.addString("RteVfbTraceFunction", "Rte_Task_Activate");
		f.rte.get("RteGeneration").var.addString("RteVfbTraceFunction", "Rte_Schedulable_ModA_MainFunction_Start");
		f.start();
		f.show("VFBTracing");
		assertTrue(f.widget("VFBTracing", "Table_VFBTracing_TraceHookFunctions").isEnabled());
		String hooks = "/VFBTracing/TraceHookFunctions/";
		// A listed hook loads as enabled and an unlisted one as false; rows also carry a category
		// such as Bsw Schedulable Entity.
		assertEquals("true", f.attr(hooks + "Rte_Task_Activate", "TraceHookFunctionEnabled"));
		assertEquals("true", f.attr(hooks + "Rte_Schedulable_ModA_MainFunction_Start", "TraceHookFunctionEnabled"));
		assertEquals("false", f.attr(hooks + "Rte_Runnable_SwcA_Run1_Return", "TraceHookFunctionEnabled"));
		assertEquals("Bsw Schedulable Entity", f.attr(hooks + "Rte_Schedulable_ModA_MainFunction_Return", "Category"));

		// Ten rows show under the default output and eight with Rte Only. The Schm Only count of
		// seven is taken after Rte_Task_Dispatch lost its Category attribute, so it reflects how a
		// row without a category is filtered.
		assertEquals(10, shownRows("VFBTracing", "Table_VFBTracing_TraceHookFunctions"));
		f.edit("/General", "RteGeneratorOutput", "Rte Only");
		assertEquals(8, shownRows("VFBTracing", "Table_VFBTracing_TraceHookFunctions"));
		f.memento(hooks + "Rte_Task_Dispatch").unsetAttribute(ATTR + "Category");
		f.edit("/General", "RteGeneratorOutput", "Schm Only");
		assertEquals(7, shownRows("VFBTracing", "Table_VFBTracing_TraceHookFunctions"));
	}
}
