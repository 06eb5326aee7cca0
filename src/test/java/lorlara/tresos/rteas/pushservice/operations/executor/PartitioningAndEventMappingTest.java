/*
 * Round-trips two editor pages through save and reload. RTE configuration is written, the editor
 * started and a page shown, then rows are edited and the backend saved. The RTE tree is checked,
 * and the editor is started again to see the saved values load back. Partitioning covers the BSW
 * OS application and per-instance mappings, while event mapping covers task, position, offset and
 * the removal of mappings.
 */
package lorlara.tresos.rteas.pushservice.operations.executor;

import static lorlara.tresos.rteas.RteEditorFixture.node;
import static lorlara.tresos.rteas.RteEditorFixture.reference;
import static lorlara.tresos.rteas.RteEditorFixture.set;
import static org.junit.jupiter.api.Assertions.assertEquals;

import lorlara.tresos.datamodel2.api.model.DCtxt;
import lorlara.tresos.rteas.RteEditorFixture;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class PartitioningAndEventMappingTest {
	/**
	 * Row path of ModA's TimingEvent on the event-to-task page.
	 */
	private static final String TIMING = "/RteEventToTaskMapping/ExecutableEntities/ModA.TimingEvent";

	private final RteEditorFixture f = new RteEditorFixture();

	@Test
	void partitioningWritesTheBswOsApplicationAndEachInstancesOsApplication() {
		set(f.rte, "RteGeneration/InterPartitionCommunication", "ENABLED");
		reference(node(f.rte, "RteGeneration/BswConfiguration"), "BswOsApplicationRef", "/Os/AppA");
		reference(f.rte.get("RteBswModuleInstance/ModA"), "RteMappedToOsApplicationRef", "/Os/AppA");
		f.start();
		f.show("Partitioning");
		assertEquals("Enabled", f.attr("/Partitioning", "PartitioningSupport"));
		assertEquals("/Os/AppA", f.attr("/Partitioning/BswMappings/ModA", "OsApplicationRef"));

		f.edit("/Partitioning", "BswOsApplication", "/Os/AppB");
		f.edit("/Partitioning/BswMappings/ModB", "OsApplicationRef", "/Os/AppB");
		// Clearing ModA's row with an empty string removes its mapping on save, so the value read
		// back is null.
		f.edit("/Partitioning/BswMappings/ModA", "OsApplicationRef", "");
		f.backend.save();
		// The tree stores references with an ASPath: prefix while the page shows the bare path.
		assertEquals("ASPath:/Os/AppB", f.rte.xpath.getValue("RteGeneration/BswConfiguration/BswOsApplicationRef"));
		assertEquals("ASPath:/Os/AppB", f.rte.xpath.getValue("RteBswModuleInstance/ModB/RteMappedToOsApplicationRef"));
		assertEquals(null, f.rte.xpath.getValue("RteBswModuleInstance/ModA/RteMappedToOsApplicationRef"));

		f.start();
		f.show("Partitioning");
		assertEquals("/Os/AppB", f.attr("/Partitioning", "BswOsApplication"));
		assertEquals("/Os/AppB", f.attr("/Partitioning/BswMappings/ModB", "OsApplicationRef"));
	}

	@Test
	void eventMappingWritesTaskPositionAndOffsetLeavesIsrEventsOutAndDeletesUnclaimedMappings() {
		DCtxt modA = f.rte.get("RteBswModuleInstance/ModA");
		// Three mappings exist before start: a task mapping to Gone, plus a task mapping and an
		// ISR mapping both for IsrEvent.
		reference(node(modA, "RteBswEventToTaskMapping/Gone"), "RteBswEventRef", "/Bsw/ModA/Behavior/Gone");
		reference(node(modA, "RteBswEventToTaskMapping/Isr"), "RteBswEventRef", "/Bsw/ModA/Behavior/IsrEvent");
		DCtxt isrMapping = reference(node(modA, "RteBswEventToIsrMapping/Isr"), "RteBswEventRef", "/Bsw/ModA/Behavior/IsrEvent");
		reference(isrMapping, "RteBswMappedToIsrRef", "/Os/Isr1");
		f.start();
		f.show("RteEventToTaskMapping");
		assertEquals("/Impl/ModA_Impl", f.attr(TIMING, "InstanceRef"));
		f.edit(TIMING, "RteMappedToTaskRef", "/Os/Task10ms");
		f.edit(TIMING, "Position", "2");
		f.edit(TIMING, "Offset", "250");
		// IsrEvent is given a task on the page, yet the save leaves it out of the task mappings.
		f.edit("/RteEventToTaskMapping/ExecutableEntities/ModA.IsrEvent", "RteMappedToTaskRef", "/Os/Task10ms");
		f.backend.save();

		// Only TimingEvent remains among the task mappings, so Gone and Isr have both been
		// deleted.
		assertEquals(Arrays.asList("TimingEvent"), modA.xpath.getAll("RteBswEventToTaskMapping/*").stream()
				.map(DCtxt::getName).toList());
		String mapping = "RteBswEventToTaskMapping/TimingEvent/";
		assertEquals("ASPath:/Os/Task10ms", modA.xpath.getValue(mapping + "RteBswMappedToTaskRef"));
		assertEquals("2", modA.xpath.getValue(mapping + "RteBswPositionInTask"));
		// The offset is scaled on save: 250 on the page becomes 0.25 in the tree and reloads as
		// 250.0.
		assertEquals("0.25", modA.xpath.getValue(mapping + "RteBswActivationOffset"));

		f.start();
		f.show("RteEventToTaskMapping");
		assertEquals("/Os/Task10ms", f.attr(TIMING, "RteMappedToTaskRef"));
		assertEquals("250.0", f.attr(TIMING, "Offset"));
	}
}
