/*
 * Drives the four BSW connection pages through the fixture: how configured connections appear on
 * both sides, what connecting writes, how the client-server page asks before replacing a
 * connection, how incompatible pairs are refused with an error, and what the disconnect buttons
 * clear. A dialog is answered by Dialogs.answerNext, called before the action that opens it, since
 * a timer answers it while the action waits. The titles it records live in a static list, so each
 * test removes the title it checks and a later test cannot pass on one left over.
 */
package lorlara.tresos.rteas.backend.pagemanager;

import static lorlara.tresos.rteas.RteEditorFixture.CS_REQUIRED;
import static lorlara.tresos.rteas.RteEditorFixture.MODE_REQUIRED;
import static lorlara.tresos.rteas.RteEditorFixture.SR_REQUIRED;
import static lorlara.tresos.rteas.RteEditorFixture.TRIGGER_REQUIRED;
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

import org.junit.jupiter.api.Test;

class BswConnectionPagesTest {
	/**
	 * Page ids as the fixture knows them.
	 */
	private static final String MODE = "BswModeMappings";
	private static final String SR = "BswRequiredSRConnections";
	private static final String CS = "BswRequiredCSConnections";

	private final RteEditorFixture f = new RteEditorFixture();

	@Test
	void eachPageShowsBothSidesWithWhatTheConfigurationConnects() {
		// Mode and SR connections are written into ModB's instance before start, each with
		// required, provided and providing-instance references, so the pages must show them as
		// already connected.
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
		f.showBswPages();

		// The provided side lists every ModA entry with its reference and the module's
		// implementation; the required mode entry shows the configured ModeOut of instance ModA;
		// an SR connection is a child named from provided data and implementation, here
		// BswModADataOut_ImplModA_Impl with Name ModA.DataOut; the trigger was never configured
		// and has no connected reference.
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
		f.showBswPages();
		// All four pages were shown first, since each connect looks up that page's widgets.
		f.connectMode("ModeOut");
		f.connectSr("DataOut");
		f.connectCs("ServiceOut");
		f.connectTrigger();

		// Connecting writes name, implementation or instance of the provided side onto the
		// required entry, and on the SR page onto a new child of it.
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

		// "No" keeps the configured connection to ServiceOut, "Yes" replaces it with ServiceOut2;
		// each answer is queued just before the connect that asks.
		Dialogs.answerNext("No");
		f.connectCs("ServiceOut2");
		assertEquals("/Bsw/ModA/ServiceOut", f.attr(CS_REQUIRED, "ConnectedProvidedClientServerEntryRef"));
		assertTrue(Dialogs.TITLES.remove("Entry already connected"));

		Dialogs.answerNext("Yes");
		f.connectCs("ServiceOut2");
		assertEquals("/Bsw/ModA/ServiceOut2", f.attr(CS_REQUIRED, "ConnectedProvidedClientServerEntryRef"));
	}

	@Test
	void csAsksOnlyForEntriesConnectedAndNotDisconnectedSince() {
		set(f.systemModel, "Bsw/ModA/ServiceOut2/Kind", "ProvidedClientServerEntry");
		f.start();
		f.show(CS);
		// The static check takes the required entry's system model path: false before any connect,
		// true after one, false again after disconnecting, so the following reconnect asks nothing
		// and no answer is queued for it.
		assertFalse(BswCSConnectionsPageManager.checkRequiredEntryPreviousMap("/Bsw/ModB/ServiceIn"));
		f.connectCs("ServiceOut");
		assertTrue(BswCSConnectionsPageManager.checkRequiredEntryPreviousMap("/Bsw/ModB/ServiceIn"));

		f.select(CS, "TreeTable_BswRequiredCSConnection_Required", CS_REQUIRED);
		f.press("Button_BswRequiredCSConnection_DisconnectSingle");
		assertFalse(BswCSConnectionsPageManager.checkRequiredEntryPreviousMap("/Bsw/ModB/ServiceIn"));
		f.connectCs("ServiceOut2");
		assertEquals("/Bsw/ModA/ServiceOut2", f.attr(CS_REQUIRED, "ConnectedProvidedClientServerEntryRef"));

		// unsaved: a new editor on the same configuration finds the entry not connected
		f.start();
		// By the time the new editor shows the page, what the static check remembered from the
		// previous editor is gone.
		f.show(CS);
		assertFalse(BswCSConnectionsPageManager.checkRequiredEntryPreviousMap("/Bsw/ModB/ServiceIn"));
	}

	@Test
	void incompatiblePairsAreRefusedWithAnErrorDialog() {
		f.start();
		f.show(MODE);
		f.show(SR);
		// ComModeOut and Data16Out differ in type from ModeIn and DataIn; each refusal opens an
		// error dialog with only OK and writes nothing, neither a connected reference on the mode
		// entry nor a child under the SR entry.
		Dialogs.answerNext("OK");
		f.connectMode("ComModeOut");
		assertTrue(Dialogs.TITLES.remove("Incompatible mode groups"));
		assertNull(f.attr(MODE_REQUIRED, "ConnectedProvidedModeGroupRef"));

		Dialogs.answerNext("OK");
		f.connectSr("Data16Out");
		assertTrue(Dialogs.TITLES.remove("Incompatible data"));
		assertTrue(f.memento(SR_REQUIRED).getChildren().isEmpty());
	}

	@Test
	void disconnectClearsTheSelectedRequiredEntries() {
		f.start();
		f.showBswPages();
		f.connectMode("ModeOut");
		f.connectSr("DataOut");
		f.connectTrigger();

		// Only the mode and SR entries are disconnected; the trigger connection made before must
		// stay.
		f.select(MODE, "TreeTable_BswModeMapping_Required", MODE_REQUIRED);
		f.press("Button_BswModeMapping_UnconnectSingle");
		f.select(SR, "TreeTable_BswRequiredSRConnection_Required", SR_REQUIRED);
		f.press("Button_BswRequiredSRConnection_DisconnectSingle");

		// The disconnected mode entry keeps only two attributes, and the SR connection child is
		// removed.
		assertEquals(2, f.memento(MODE_REQUIRED).getAttributes().size());
		assertTrue(f.memento(SR_REQUIRED).getChildren().isEmpty());
		assertEquals("TrigOut", f.attr(TRIGGER_REQUIRED, "ConnectedReleaseTriggerName"));
	}

	@Test
	void disconnectAllClearsEveryRequiredEntryAfterTheQuestion() {
		f.start();
		f.show("BswTriggers");
		f.connectTrigger();

		// "No" leaves the trigger connected; "Yes" clears it, leaving the required trigger with
		// two attributes.
		Dialogs.answerNext("No");
		f.press("Button_BswTriggers_UnconnectAll");
		assertEquals("TrigOut", f.attr(TRIGGER_REQUIRED, "ConnectedReleaseTriggerName"));

		Dialogs.answerNext("Yes");
		f.press("Button_BswTriggers_UnconnectAll");
		Memento required = f.memento(TRIGGER_REQUIRED);
		assertEquals(2, required.getAttributes().size(), required.getAttributes().toString());
	}
}
