package lorlara.tresos.rteas.backend.pagemanager;

import static lorlara.tresos.rteas.RteEditorFixture.ATTR;
import static lorlara.tresos.rteas.RteEditorFixture.node;
import static lorlara.tresos.rteas.RteEditorFixture.reference;
import static lorlara.tresos.rteas.RteEditorFixture.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import lorlara.tresos.datamodel2.api.model.DCtxt;
import lorlara.tresos.guidedconfig.api.memento.Memento;
import lorlara.tresos.rteas.Dialogs;
import lorlara.tresos.rteas.RteEditorFixture;

import java.lang.reflect.Field;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BswConnectionPagesTest {
	private static final String MODE = "BswModeMappings";
	private static final String MODE_REQUIRED = "/BswModeMapping/RequiredModeGroups/ModB/ModeIn";
	private static final String SR = "BswRequiredSRConnections";
	private static final String SR_REQUIRED = "/BswRequiredSRConnections/RequiredVariableDataPrototypes/ModB/DataIn";
	private static final String CS = "BswRequiredCSConnections";
	private static final String CS_REQUIRED = "/BswRequiredCSConnections/RequiredClientServerEntries/ModB/ServiceIn";
	private static final String TRIGGER_REQUIRED = "/BswTriggerConnections/RequiredTriggers/ModB/TrigIn";

	private final RteEditorFixture f = new RteEditorFixture();

	@BeforeEach
	void forgetPreviousCsConnections() throws Exception {
		Field requiredEntries = BswCSConnectionsPageManager.class.getDeclaredField("REQUIRED_ENTRIES");
		requiredEntries.setAccessible(true);
		((Set<?>) requiredEntries.get(null)).clear();
	}

	private void connect(String pageId, String providedTree, String providedPath, String requiredTree,
			String requiredPath, String button) {
		f.select(pageId, providedTree, providedPath);
		f.select(pageId, requiredTree, requiredPath);
		f.press(button);
	}

	private void connectMode(String providedModeGroup) {
		connect(MODE, "TreeTable_BswModeMapping_Provided", "/BswModeMapping/ProvidedModeGroups/ModA/" + providedModeGroup,
				"TreeTable_BswModeMapping_Required", MODE_REQUIRED, "Button_BswModeMapping_ConnectSingle");
	}

	private void connectSr(String providedData) {
		connect(SR, "TreeTable_BswRequiredSRConnection_Provided",
				"/BswRequiredSRConnections/ProvidedVariableDataPrototypes/ModA/" + providedData,
				"TreeTable_BswRequiredSRConnection_Required", SR_REQUIRED, "Button_BswRequiredSRConnection_ConnectSingle");
	}

	private void connectCs(String providedEntry) {
		connect(CS, "TreeTable_BswRequiredCSConnection_Provided",
				"/BswRequiredCSConnections/ProvidedClientServerEntries/ModA/" + providedEntry,
				"TreeTable_BswRequiredCSConnection_Required", CS_REQUIRED, "Button_BswRequiredCSConnection_ConnectSingle");
	}

	private void connectTrigger() {
		connect("BswTriggers", "TreeTable_BswTriggers_ReleasedTriggers", "/BswTriggerConnections/ReleasedTriggers/ModA/TrigOut",
				"TreeTable_BswTriggers_RequiredTriggers", TRIGGER_REQUIRED, "Button_BswTriggers_ConnectSingle");
	}

	private void showAll() {
		for (String pageId : new String[] {MODE, SR, CS, "BswTriggers"}) {
			f.show(pageId);
		}
	}

	@Test
	void eachPageShowsBothSidesWithWhatTheConfigurationConnects() {
		DCtxt modB = f.rte.get("RteBswModuleInstance/ModB");
		DCtxt modeConnection = node(modB, "RteBswRequiredModeGroupConnection/ModeIn");
		reference(modeConnection, "RteBswRequiredModeGroupRef", "/Bsw/ModB/ModeIn");
		reference(modeConnection, "RteBswProvidedModeGroupRef", "/Bsw/ModA/ModeOut");
		reference(modeConnection, "RteBswProvidedModeGrpModInstRef", "/Rte/RteBswModuleInstance/ModA");
		DCtxt srConnection = node(modB, "RteBswRequiredSenderReceiverConnection/DataIn");
		reference(srConnection, "RteBswRequiredVariableDataPrototypeRef", "/Bsw/ModB/DataIn");
		reference(srConnection, "RteBswProvidedVariableDataPrototypeRef", "/Bsw/ModA/DataOut");
		reference(srConnection, "RteBswProvidedDataModInstRef", "/Rte/RteBswModuleInstance/ModA");
		f.start();
		showAll();

		assertEquals("/Bsw/ModA/ComModeOut", f.attr("/BswModeMapping/ProvidedModeGroups/ModA/ComModeOut", "ModeGroupRef"));
		assertEquals("/Impl/ModA_Impl", f.attr("/BswModeMapping/ProvidedModeGroups/ModA", "BswmImplementationRef"));
		assertEquals("/Bsw/ModA/ModeOut", f.attr(MODE_REQUIRED, "ConnectedProvidedModeGroupRef"));
		assertEquals("ModA", f.attr(MODE_REQUIRED, "ConnectedBswmInstanceName"));
		assertEquals("ModA.DataOut", f.attr(SR_REQUIRED + "/BswModADataOut_ImplModA_Impl", "Name"));
		assertEquals("/Bsw/ModA/ServiceOut", f.attr("/BswRequiredCSConnections/ProvidedClientServerEntries/ModA/ServiceOut",
				"ClientServerEntryRef"));
		assertEquals("/Bsw/ModB/TrigIn", f.attr(TRIGGER_REQUIRED, "TriggerRef"));
		assertNull(f.attr(TRIGGER_REQUIRED, "ConnectedReleasedTriggerRef"));
	}

	@Test
	void connectWritesTheConnectedAttributesOnEachPage() {
		f.start();
		showAll();
		connectMode("ModeOut");
		connectSr("DataOut");
		connectCs("ServiceOut");
		connectTrigger();

		assertEquals("ModeOut", f.attr(MODE_REQUIRED, "ConnectedProvidedModeGroupName"));
		assertEquals("/Impl/ModA_Impl", f.attr(MODE_REQUIRED, "ConnectedBswmImplementationRef"));
		assertEquals("/Bsw/ModA/DataOut",
				f.attr(SR_REQUIRED + "/BswModADataOut_ImplModA_Impl", "ConnectedProvidedVariableDataPrototypeRef"));
		assertEquals("/Bsw/ModA/ServiceOut", f.attr(CS_REQUIRED, "ConnectedProvidedClientServerEntryRef"));
		assertEquals("TrigOut", f.attr(TRIGGER_REQUIRED, "ConnectedReleaseTriggerName"));
		assertEquals("ModA", f.attr(TRIGGER_REQUIRED, "ConnectedBswmInstanceName"));
	}

	@Test
	void csAsksBeforeReplacingAPreviousConnectionAndNoCancels() {
		set(f.systemModel, "Bsw/ModA/ServiceOut2/Kind", "ProvidedClientServerEntry");
		DCtxt csConnection = node(f.rte, "RteBswModuleInstance/ModB/RteBswRequiredClientServerConnection/ServiceIn");
		reference(csConnection, "RteBswRequiredClientServerEntryRef", "/Bsw/ModB/ServiceIn");
		reference(csConnection, "RteBswProvidedClientServerEntryRef", "/Bsw/ModA/ServiceOut");
		reference(csConnection, "RteBswProvidedClientServerEntryModInstRef", "/Rte/RteBswModuleInstance/ModA");
		f.start();
		f.show(CS);

		Dialogs.answerNext("No");
		connectCs("ServiceOut2");
		assertEquals("/Bsw/ModA/ServiceOut", f.attr(CS_REQUIRED, "ConnectedProvidedClientServerEntryRef"));
		assertTrue(Dialogs.TITLES.remove("Entry already connected"));

		Dialogs.answerNext("Yes");
		connectCs("ServiceOut2");
		assertEquals("/Bsw/ModA/ServiceOut2", f.attr(CS_REQUIRED, "ConnectedProvidedClientServerEntryRef"));
	}

	@Test
	void csAsksOnlyForEntriesConnectedAndNotDisconnectedSince() {
		set(f.systemModel, "Bsw/ModA/ServiceOut2/Kind", "ProvidedClientServerEntry");
		f.start();
		f.show(CS);
		assertFalse(BswCSConnectionsPageManager.checkRequiredEntryPreviousMap("/Bsw/ModB/ServiceIn"));
		connectCs("ServiceOut");
		assertTrue(BswCSConnectionsPageManager.checkRequiredEntryPreviousMap("/Bsw/ModB/ServiceIn"));

		f.select(CS, "TreeTable_BswRequiredCSConnection_Required", CS_REQUIRED);
		f.press("Button_BswRequiredCSConnection_DisconnectSingle");
		assertFalse(BswCSConnectionsPageManager.checkRequiredEntryPreviousMap("/Bsw/ModB/ServiceIn"));
		connectCs("ServiceOut2");
		assertEquals("/Bsw/ModA/ServiceOut2", f.attr(CS_REQUIRED, "ConnectedProvidedClientServerEntryRef"));
	}

	@Test
	void incompatiblePairsAreRefusedWithAnErrorDialog() {
		f.start();
		f.show(MODE);
		f.show(SR);
		Dialogs.answerNext("OK");
		connectMode("ComModeOut");
		assertTrue(Dialogs.TITLES.remove("Incompatible mode groups"));
		assertNull(f.attr(MODE_REQUIRED, "ConnectedProvidedModeGroupRef"));

		Dialogs.answerNext("OK");
		connectSr("Data16Out");
		assertTrue(Dialogs.TITLES.remove("Incompatible data"));
		assertTrue(f.memento(SR_REQUIRED).getChildren().isEmpty());
	}

	@Test
	void disconnectClearsTheSelectedRequiredEntries() {
		f.start();
		showAll();
		connectMode("ModeOut");
		connectSr("DataOut");
		connectTrigger();

		f.select(MODE, "TreeTable_BswModeMapping_Required", MODE_REQUIRED);
		f.press("Button_BswModeMapping_UnconnectSingle");
		f.select(SR, "TreeTable_BswRequiredSRConnection_Required", SR_REQUIRED);
		f.press("Button_BswRequiredSRConnection_DisconnectSingle");

		assertEquals(2, f.memento(MODE_REQUIRED).getAttributes().size());
		assertTrue(f.memento(SR_REQUIRED).getChildren().isEmpty());
		assertEquals("TrigOut", f.attr(TRIGGER_REQUIRED, "ConnectedReleaseTriggerName"));
	}

	@Test
	void disconnectAllClearsEveryRequiredEntryAfterTheQuestion() {
		f.start();
		f.show("BswTriggers");
		connectTrigger();

		Dialogs.answerNext("No");
		f.press("Button_BswTriggers_UnconnectAll");
		assertEquals("TrigOut", f.attr(TRIGGER_REQUIRED, "ConnectedReleaseTriggerName"));

		Dialogs.answerNext("Yes");
		f.press("Button_BswTriggers_UnconnectAll");
		Memento required = f.memento(TRIGGER_REQUIRED);
		assertEquals(2, required.getAttributes().size(), required.getAttributes().toString());
	}
}
