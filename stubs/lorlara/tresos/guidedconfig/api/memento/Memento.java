// Stand-in for the host tool's guidedconfig memento API: a tree of ids, string attributes and children.
package lorlara.tresos.guidedconfig.api.memento;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Memento {
	private final String m_id;
	private final Memento m_parent;
	private final Map<String, String> m_attributes = new LinkedHashMap<String, String>();
	private final List<Memento> m_children = new ArrayList<Memento>();

	/** Creates a root memento. */
	public Memento() {
		this(null, "");
	}

	private Memento(Memento parent, String id) {
		m_parent = parent;
		m_id = id;
	}

	public String getId() {
		return m_id;
	}

	public Memento getParent() {
		return m_parent;
	}

	public List<Memento> getChildren() {
		return new ArrayList<Memento>(m_children);
	}

	/** Absolute path: "/" for the root, "/A/B" below it. */
	public String getPath() {
		if (m_parent == null) {
			return "/";
		}
		String parentPath = m_parent.getPath();
		return (parentPath.endsWith("/") ? parentPath : parentPath + "/") + m_id;
	}

	private Memento getRoot() {
		return m_parent == null ? this : m_parent.getRoot();
	}

	/** Looks a memento up by a path relative to this one, or by an absolute path from the root. */
	public Memento getMemento(String path) {
		Memento current = path.startsWith("/") ? getRoot() : this;
		for (String segment : path.split("/")) {
			if (segment.isEmpty()) {
				continue;
			}
			current = current.getChild(segment);
			if (current == null) {
				return null;
			}
		}
		return current;
	}

	private Memento getChild(String id) {
		for (Memento child : m_children) {
			if (child.m_id.equals(id)) {
				return child;
			}
		}
		return null;
	}

	/** Adds a new child with this id. */
	public Memento setMemento(String id) {
		Memento child = new Memento(this, id);
		m_children.add(child);
		return child;
	}

	public void unsetMemento(Memento child) {
		m_children.remove(child);
	}

	/** Reads an attribute of this memento, or one given by an absolute attribute path. */
	public String getString(String key) {
		if (key.startsWith("/")) {
			int split = key.lastIndexOf('/');
			Memento owner = getMemento(split == 0 ? "/" : key.substring(0, split));
			return owner == null ? null : owner.getString(key.substring(split + 1));
		}
		return m_attributes.get(key);
	}

	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(getString(key));
	}

	public void setString(String key, String value) {
		m_attributes.put(key, value);
	}

	public void setBoolean(String key, boolean value) {
		setString(key, String.valueOf(value));
	}

	public boolean isAttribute(String key) {
		return m_attributes.containsKey(key);
	}

	public void unsetAttribute(String key) {
		m_attributes.remove(key);
	}

	public Map<String, String> getAttributes() {
		return new LinkedHashMap<String, String>(m_attributes);
	}
}
