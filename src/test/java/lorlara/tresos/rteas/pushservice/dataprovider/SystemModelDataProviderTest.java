/*
 * Checks the two compatibility queries of SystemModelDataProvider against the fixture's system
 * model.
 */
package lorlara.tresos.rteas.pushservice.dataprovider;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import lorlara.tresos.guidedconfig.api.memento.Memento;
import lorlara.tresos.rteas.RteEditorFixture;

import org.junit.jupiter.api.Test;

class SystemModelDataProviderTest {
	/**
	 * No editor start is needed: the provider is built directly from a new memento and the
	 * fixture's model.
	 */
	private final SystemModelDataProvider m_provider =
			new SystemModelDataProvider(new Memento(), new RteEditorFixture().systemModel);

	@Test
	void modeGroupsAreCompatibleWhenTheyHaveTheSameModeDeclarationGroup() {
		// Only ModeOut and ModeIn share a group; a different group, two trigger ports or a path
		// that does not resolve each answer false rather than throwing.
		assertTrue(m_provider.checkBswModeGroupCompatibility("/Bsw/ModA/ModeOut", "/Bsw/ModB/ModeIn"));
		assertFalse(m_provider.checkBswModeGroupCompatibility("/Bsw/ModA/ComModeOut", "/Bsw/ModB/ModeIn"));
		assertFalse(m_provider.checkBswModeGroupCompatibility("/Bsw/ModA/TrigOut", "/Bsw/ModB/TrigIn"));
		assertFalse(m_provider.checkBswModeGroupCompatibility("/Bsw/ModA/Missing", "/Bsw/ModB/ModeIn"));
	}

	@Test
	void dataPrototypesAreCompatibleWhenTheyHaveTheSameDataType() {
		assertTrue(m_provider.checkBswVariableDataPrototypesCompatibility("/Bsw/ModA/DataOut", "/Bsw/ModB/DataIn"));
		assertFalse(m_provider.checkBswVariableDataPrototypesCompatibility("/Bsw/ModA/Data16Out", "/Bsw/ModB/DataIn"));
	}
}
