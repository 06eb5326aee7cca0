package lorlara.tresos.rteas.pushservice.dataprovider;

import lorlara.tresos.guidedconfig.api.memento.Memento;
import lorlara.tresos.rteas.helper.MementoHelpers;
import lorlara.tresos.rteas.pushservice.operations.executor.EcucHelper;

/**
 * Base of the providers that fill the editor's memento from a model.
 */
public abstract class AbstractDataProvider {

    protected static final String ATTR = "EB__Memento__Attribute__";

    protected final Memento m_rootMemento;

    protected AbstractDataProvider(final Memento rootMemento) {
        m_rootMemento = rootMemento;
    }

    /**
     * @param path memento ids from the root, separated by "/"
     * @return the memento at that path, created where missing
     */
    protected Memento getSubMemento(final String path) {
        Memento memento = m_rootMemento;
        for (final String id : path.split("/")) {
            memento = MementoHelpers.getOrCreateSubMemento(memento, id);
        }
        return memento;
    }

    protected static String strip(final String ref) {
        return EcucHelper.stripASPrefixes(ref, false);
    }

    /**
     * @return the last short name of an AUTOSAR path
     */
    protected static String shortName(final String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * @return the AUTOSAR path of the element that holds this one
     */
    protected static String parentPath(final String path) {
        return path.substring(0, path.lastIndexOf('/'));
    }
}
