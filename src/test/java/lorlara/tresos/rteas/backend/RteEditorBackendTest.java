/*
 * Checks the RteEditorBackend through the fixture: how the generator output setting enables the
 * widgets and loads the data of the RTE and BSW parts, that a page loads only once until a setting
 * changes, that a failed verification keeps its part unloaded, and that validate hands one list of
 * results to every loaded page. Each test gets its own fixture, changes the models before start
 * where needed, and shows pages before checking them.
 */
package lorlara.tresos.rteas.backend;

import static lorlara.tresos.rteas.RteEditorFixture.reference;
import static lorlara.tresos.rteas.RteEditorFixture.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import lorlara.tresos.guidedconfig.api.backend.ValidationResult;
import lorlara.tresos.guidedconfig.api.gui.page.AbstractPage;
import lorlara.tresos.rteas.RteEditorFixture;

import java.util.List;

import org.junit.jupiter.api.Test;

class RteEditorBackendTest {
	private final RteEditorFixture f = new RteEditorFixture();

	@Test
	void generationModeSwitchDisablesAndEnablesTheWidgetsOfEachPart() {
		f.start();
		// For each page in bswPages, at the same index, a sample of its widgets whose enabled
		// state follows the BSW part.
		String[] bswPages = {"BswModeMappings", "BswTriggers", "BswRequiredSRConnections", "BswRequiredCSConnections"};
		String[][] bswWidgets = {
			{"TreeTable_BswModeMapping_Provided", "TreeTable_BswModeMapping_Required", "Button_BswModeMapping_ConnectSingle",
				"Button_BswModeMapping_UnconnectSingle", "Button_BswModeMapping_UnconnectAll"},
			{"TreeTable_BswTriggers_ReleasedTriggers", "Button_BswTriggers_UnconnectAll"},
			{"TreeTable_BswRequiredSRConnection_Required", "Button_BswRequiredSRConnection_ConnectSingle"},
			{"TreeTable_BswRequiredCSConnection_Provided", "Button_BswRequiredCSConnection_DisconnectAll"}};
		for (String pageId : bswPages) {
			f.show(pageId);
		}
		f.show("QueuedTriggers");

		// Each output is tried in turn: BSW widgets are enabled when SchM is generated and RTE
		// trigger lengths when the RTE is, so only "Rte And Schm" enables both.
		for (String mode : new String[] {"Rte Only", "Schm Only", "Rte And Schm"}) {
			f.edit("/General", "RteGeneratorOutput", mode);
			boolean schm = !mode.equals("Rte Only");
			for (int i = 0; i < bswPages.length; i++) {
				for (String widgetId : bswWidgets[i]) {
					assertEquals(schm, f.widget(bswPages[i], widgetId).isEnabled(), mode + " " + widgetId);
				}
			}
			assertEquals(schm, f.widget("QueuedTriggers", "TreeTable_RteBswTrigger_Length").isEnabled(), mode);
			assertEquals(!mode.equals("Schm Only"), f.widget("QueuedTriggers", "TreeTable_RteTrigger_Length").isEnabled(), mode);
		}
	}

	@Test
	void showingAPageLoadsItsDataOnceAndOnlyThePartsTheModeAllows() {
		set(f.rte, "RteGeneration/RteGeneratorOutput", "RTE_ONLY");
		// The output is set to RTE_ONLY before start, so the first show loads only the RTE trigger
		// subtree and the BSW one is never created.
		f.start();
		AbstractPage page = f.show("QueuedTriggers");
		assertNotNull(f.memento("/QueuedTriggersConfig/RteExternalandInternalTrigger/Comp/ProtoA/TrigPort/Tick"));
		assertNull(f.memento("/QueuedTriggersConfig/RteBswExternalandInternalTrigger"));
		// A second show without a change does not refresh; after the output changes, the next show
		// loads the BSW part and refreshes once more, making two.
		assertEquals(1, page.getRefreshCount());

		f.show("QueuedTriggers");
		assertEquals(1, page.getRefreshCount());

		f.edit("/General", "RteGeneratorOutput", "Rte And Schm");
		f.show("QueuedTriggers");
		assertNotNull(f.memento("/QueuedTriggersConfig/RteBswExternalandInternalTrigger/ModA/ReleasedTriggers/TrigOut"));
		assertEquals(2, page.getRefreshCount());
	}

	@Test
	void aFailedVerificationKeepsItsPartUnloaded() {
		// A module instance pointing at an implementation absent from the system model makes only
		// the BSW scheduling verification fail, with the instance name in its message.
		reference(RteEditorFixture.node(f.rte, "RteBswModuleInstance/Ghost"), "RteBswImplementationRef", "/Impl/Missing");
		f.start();
		VerificationStatus bswStatus = f.backend.getBswSchedVerificationStatus();
		assertFalse(bswStatus.isOk());
		assertTrue(bswStatus.getMessage().contains("Ghost"), bswStatus.getMessage());
		assertTrue(f.backend.getRteVerificationStatus().isOk());

		f.show("QueuedTriggers");
		assertNotNull(f.memento("/QueuedTriggersConfig/RteExternalandInternalTrigger"));
		assertNull(f.memento("/QueuedTriggersConfig/RteBswExternalandInternalTrigger"));

		// The generation container is deleted after start, and the general status still reports it
		// as not ok.
		f.rte.get("RteGeneration").ctr.delete();
		assertFalse(f.backend.getGeneralVerificationStatus().isOk());
	}

	@Test
	void validateHandsOnTheResultsOfEveryLoadedPage() {
		f.start();
		AbstractPage triggers = f.show("QueuedTriggers");
		AbstractPage exclusiveAreas = f.show("ExclusiveAreas");
		// Both values are written without dataUpdated; validate still returns exactly two results,
		// and each loaded page receives that whole list, not only its own.
		f.memento("/QueuedTriggersConfig/RteBswExternalandInternalTrigger/ModA/ReleasedTriggers/TrigOut")
				.setString(RteEditorFixture.ATTR + "RteTriggerQueueLength", "-1");
		f.memento("/ExclusiveAreas/ModA.EA_A").setString(RteEditorFixture.ATTR + "ImplementationMechanism", "User Callout");

		List<ValidationResult> results = f.backend.validate();
		assertEquals(2, results.size(), results.toString());
		assertEquals(results, triggers.getValidationResults());
		assertEquals(results, exclusiveAreas.getValidationResults());
	}
}
