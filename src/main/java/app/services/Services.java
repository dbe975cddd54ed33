package app.services;

import gb.o_2;

import java.util.concurrent.Callable;

import wb.a_2;
import wb.b_2;
import wb.c_2;
import wb.i_2;
import wb.j_2;

/**
 * Shared o_2 instances, each registered through ac.a_2 from a Callable.
 */
public final
class Services {
    /**
     * Assigned exactly once, in the static block below, from the Callable registered by
     * FirstProvider.
     */
    public static final o_2  primaryService;

    public final static o_2
      secondaryService;

    static {
        // Registration order is fixed: SecondProvider, FirstProvider, FourthProvider, then
        // ThirdProvider. Only the second and third results are kept.
        ac.a_2.a(new SecondProvider());
        primaryService = ac.a_2.a(new FirstProvider());
        secondaryService = ac.a_2.a(new FourthProvider());
        // Reading j_2.a forces j_2's class initialization, if not already done, before
        // ThirdProvider is registered.
        j_2 instance = j_2.a;
        j_2 sameInstance = j_2.a;
        ac.a_2.a(new ThirdProvider());
    }

    public
    static final class StoreHolder {
        /**
         * Each holder builds its instance on first access to the holder class, so nothing is
         * created until the matching provider's call() runs.
         */
        public static final o_2
          once = new a_2();
    }

    public
    static final class LoaderHolder {
        /**
         * Lazy holder. First access blocks until the holding class is loaded.
         */
        public static final o_2
          once = new i_2();
    }

    public
    static final class CheckHolder {
        public static final o_2
          once = new c_2();
    }

    public
    static final class TokenHolder {
        public static final o_2
          once = new b_2();
    }

    public
    static final class SecondProvider
      implements Callable<o_2> {
        @Override
        public
        o_2
        call() {
            return LoaderHolder.once;
        }
    }

    public
    static final class FirstProvider
      implements Callable<o_2> {

        @Override
        public
        o_2
        call() {
            return StoreHolder.once;
        }
    }

    public
    static final class FourthProvider
      implements Callable<o_2> {

        @Override
        public
        o_2
        call() {
            return TokenHolder.once;
        }
    }

    public
    static final class ThirdProvider
      implements Callable<o_2> {

        @Override
        public
        o_2
        call() {
            return CheckHolder.once;
        }
    }
}
