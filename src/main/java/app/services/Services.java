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
     * FirstProvider.
     */
    public static final Scheduler  primaryService;

    public final static Scheduler
      secondaryService;

    static {
        // Registration order is fixed: SecondProvider, FirstProvider, FourthProvider, then
        // ThirdProvider. Only the second and third results are kept.
        RxJavaPlugins.initSingleScheduler(new SecondProvider());
        primaryService = RxJavaPlugins.initComputationScheduler(new FirstProvider());
        secondaryService = RxJavaPlugins.initIoScheduler(new FourthProvider());
        // Reading TrampolineScheduler.instance() forces its class initialization, if not already done, before
        // ThirdProvider is registered.
        TrampolineScheduler instance = TrampolineScheduler.instance();
        TrampolineScheduler sameInstance = TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new ThirdProvider());
    }

    public
    static final class StoreHolder {
        /**
         * Each holder builds its instance on first access to the holder class, so nothing is
         * created until the matching provider's call() runs.
         */
        public static final Scheduler
          once = new ComputationScheduler();
    }

    public
    static final class LoaderHolder {
        /**
         * Lazy holder. First access blocks until the holding class is loaded.
         */
        public static final Scheduler
          once = new SingleScheduler();
    }

    public
    static final class CheckHolder {
        public static final Scheduler
          once = new NewThreadScheduler();
    }

    public
    static final class TokenHolder {
        public static final Scheduler
          once = new IoScheduler();
    }

    public
    static final class SecondProvider
      implements Callable<Scheduler> {
        @Override
        public
        Scheduler
        call() {
            return LoaderHolder.once;
        }
    }

    public
    static final class FirstProvider
      implements Callable<Scheduler> {

        @Override
        public
        Scheduler
        call() {
            return StoreHolder.once;
        }
    }

    public
    static final class FourthProvider
      implements Callable<Scheduler> {

        @Override
        public
        Scheduler
        call() {
            return TokenHolder.once;
        }
    }

    public
    static final class ThirdProvider
      implements Callable<Scheduler> {

        @Override
        public
        Scheduler
        call() {
            return CheckHolder.once;
        }
    }
}
