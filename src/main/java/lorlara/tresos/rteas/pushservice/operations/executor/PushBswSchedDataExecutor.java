/*
 * Concrete executor that the editor's save runs; it adds nothing of its own and passes the RTE
 * context, root memento, page-loaded checker and system model data provider unchanged to
 * AbstractPushBswSchedDataExecutor, so all its behaviour comes from that superclass.
 */
package lorlara.tresos.rteas.pushservice.operations.executor;

import lorlara.tresos.datamodel2.api.model.DCtxt;
import lorlara.tresos.guidedconfig.api.memento.Memento;
import lorlara.tresos.rteas.backend.IPageLoadedDataModifiedChecker;
import lorlara.tresos.rteas.pushservice.dataprovider.SystemModelDataProvider;

/**
 * The executor that the editor's save runs.
 */
public class PushBswSchedDataExecutor extends AbstractPushBswSchedDataExecutor {

    public PushBswSchedDataExecutor(
            DCtxt rteCtxt,
            Memento rootMemento,
            IPageLoadedDataModifiedChecker pageLoadedChecker,
            SystemModelDataProvider systemModelDataProvider) {
        super(rteCtxt, rootMemento, pageLoadedChecker, systemModelDataProvider);
    }
}
