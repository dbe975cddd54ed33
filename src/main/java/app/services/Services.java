package app.services;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

/**
 * Shared Scheduler instances, each registered through RxJavaPlugins from a Callable.
 */
public final
class Services {
    /**
     * Assigned exactly once, in the static block below, from the Callable registered by
     * ComputationProvider.
     */
    public static final Scheduler  computationScheduler;

    public final static Scheduler
      ioScheduler;

    static {
        // Registration order is fixed: SingleProvider, ComputationProvider, IoProvider, then
        // NewThreadProvider. Only the computation and io schedulers are kept.
        RxJavaPlugins.initSingleScheduler(new SingleProvider());
        computationScheduler = RxJavaPlugins.initComputationScheduler(new ComputationProvider());
        ioScheduler = RxJavaPlugins.initIoScheduler(new IoProvider());
        // Reading TrampolineScheduler.instance() forces its class initialization, if not already done, before
        // NewThreadProvider is registered.
        TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new NewThreadProvider());
    }

    public
    static final class ComputationHolder {
        /**
         * Each holder builds its instance on first access to the holder class, so nothing is
         * created until the matching provider's call() runs.
         */
        public static final Scheduler
          instance = new ComputationScheduler();
    }

    public
    static final class SingleHolder {
        /**
         * Lazy holder. First access blocks until the holding class is loaded.
         */
        public static final Scheduler
          instance = new SingleScheduler();
    }

    public
    static final class NewThreadHolder {
        public static final Scheduler
          instance = new NewThreadScheduler();
    }

    public
    static final class IoHolder {
        public static final Scheduler
          instance = new IoScheduler();
    }

    public
    static final class SingleProvider
      implements Callable<Scheduler> {
        @Override
        public
        Scheduler
        call() {
            return SingleHolder.instance;
        }
    }

    public
    static final class ComputationProvider
      implements Callable<Scheduler> {

        @Override
        public
        Scheduler
        call() {
            return ComputationHolder.instance;
        }
    }

    public
    static final class IoProvider
      implements Callable<Scheduler> {

        @Override
        public
        Scheduler
        call() {
            return IoHolder.instance;
        }
    }

    public
    static final class NewThreadProvider
      implements Callable<Scheduler> {

        @Override
        public
        Scheduler
        call() {
            return NewThreadHolder.instance;
        }
    }
}
