// Stand-in for the host tool's datamodel2 API: a node of a configuration or system model tree.
// A node has a short name, an optional value and an enable flag; a multi-valued parameter is
// several children of the same name. Two DCtxts are equal when they are the same node.
package lorlara.tresos.datamodel2.api.model;

import java.util.ArrayList;
import java.util.List;

public class DCtxt {
	private final String m_name;
	private DCtxt m_parent;
	private final List<DCtxt> m_children = new ArrayList<DCtxt>();
	private String m_value;
	private boolean m_enabled = true;
	private boolean m_existingNodesOnly = true;

	public final Ctr ctr = new Ctr();
	public final Var var = new Var();
	public final Ref ref = new Ref();
	public final Any any = new Any();
	public final Opt opt = new Opt();
	public final XPath xpath = new XPath();

	/** Creates a root node. */
	public DCtxt(String name) {
		m_name = name;
	}

	public String getName() {
		return m_name;
	}

	/** "ASPath": the AUTOSAR path, the short names from the root down to this node. */
	public String getPath(String kind) {
		String parentPath = m_parent == null ? "" : m_parent.getPath(kind);
		return m_name.isEmpty() ? parentPath : parentPath + "/" + m_name;
	}

	private DCtxt getChild(String name) {
		for (DCtxt child : m_children) {
			if (child.m_name.equals(name)) {
				return child;
			}
		}
		return null;
	}

	private DCtxt addChild(String name) {
		DCtxt child = new DCtxt(name);
		child.m_parent = this;
		m_children.add(child);
		return child;
	}

	/** The node at this relative path; missing nodes are created unless existing-nodes-only is on. */
	public DCtxt get(String path) {
		DCtxt current = this;
		for (String segment : path.split("/")) {
			DCtxt child = current.getChild(segment);
			if (child == null) {
				if (m_existingNodesOnly) {
					return null;
				}
				child = current.addChild(segment);
			}
			current = child;
		}
		return current;
	}

	private void collect(String[] steps, int index, List<DCtxt> result) {
		if (index == steps.length) {
			result.add(this);
			return;
		}
		for (DCtxt child : m_children) {
			if ("*".equals(steps[index]) || child.m_name.equals(steps[index])) {
				child.collect(steps, index + 1, result);
			}
		}
	}

	public class Ctr {
		public void delete() {
			if (m_parent != null) {
				m_parent.m_children.remove(DCtxt.this);
			}
		}
	}

	public class Var {
		public String getValue() {
			return m_value;
		}

		public String getString() {
			return m_value;
		}

		public void setValue(String value) {
			m_value = value;
		}

		/** The values of the enabled entries of a multi-valued parameter. */
		public String[] getValues(String name) {
			List<String> values = new ArrayList<String>();
			for (DCtxt entry : getEntries(name)) {
				if (entry.m_enabled) {
					values.add(entry.m_value);
				}
			}
			return values.toArray(new String[0]);
		}

		public List<DCtxt> getEntries(String name) {
			List<DCtxt> entries = new ArrayList<DCtxt>();
			for (DCtxt child : m_children) {
				if (child.m_name.equals(name)) {
					entries.add(child);
				}
			}
			return entries;
		}

		/** Adds one more entry to a multi-valued parameter. */
		public void addString(String name, String value) {
			addChild(name).m_value = value;
		}

		public void delete() {
			ctr.delete();
		}
	}

	public class Ref {
		/** The value of the child reference, or null when it is missing or disabled. */
		public String getValue(String name) {
			return xpath.getValue(name);
		}

		public void setValue(String value) {
			m_value = value;
		}

		public void setEnable(String name, boolean enable) {
			DCtxt child = getChild(name);
			if (child != null) {
				child.m_enabled = enable;
			}
		}
	}

	public class Any {
		public void setEnable(boolean enable) {
			m_enabled = enable;
		}
	}

	public class Opt {
		public void setExistingNodesOnly(boolean existingNodesOnly) {
			m_existingNodesOnly = existingNodesOnly;
		}
	}

	public class XPath {
		/** Every node matching the relative path, where a "*" step matches any child. */
		public List<DCtxt> getAll(String path) {
			List<DCtxt> result = new ArrayList<DCtxt>();
			collect(path.split("/"), 0, result);
			return result;
		}

		/** The value at the relative path, or null when the node is missing or disabled. */
		public String getValue(String path) {
			List<DCtxt> nodes = getAll(path);
			return nodes.isEmpty() || !nodes.get(0).m_enabled ? null : nodes.get(0).m_value;
		}
	}
}
