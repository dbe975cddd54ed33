/*
 * Checks that both shared RxJava schedulers run work handed to them and are the library's
 * computation and IO scheduler kinds.
 */
package app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.Scheduler;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ServicesTest {

    @Test
    public void computationAndIoSchedulersRunSubmittedWork() throws Exception {
        for (Scheduler scheduler : new Scheduler[] {Services.computationScheduler, Services.ioScheduler}) {
            CountDownLatch done = new CountDownLatch(1);
            // Each latch opens only when the scheduler actually runs the task; await fails the
            // test after five seconds instead of hanging.
            scheduler.scheduleDirect(done::countDown);
            assertTrue(done.await(5, TimeUnit.SECONDS));
        }
        assertEquals("io.reactivex.internal.schedulers.ComputationScheduler",
                Services.computationScheduler.getClass().getName());
        assertEquals("io.reactivex.internal.schedulers.IoScheduler",
                Services.ioScheduler.getClass().getName());
    }
}
