// Stand-in for the Bukkit server's scheduler (part of the stand-in server): 20 ticks a second, async tasks on worker threads.
package stubserver;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

final class StubScheduler implements BukkitScheduler {

    private final ExecutorService async = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "Async Task");
        thread.setDaemon(true);
        return thread;
    });
    private final List<Timer> timers = new CopyOnWriteArrayList<>();
    private final Queue<Runnable> nextTick = new ConcurrentLinkedQueue<>();

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        nextTick.add(task);
        return () -> nextTick.remove(task);
    }

    @Override
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        Future<?> future = async.submit(() -> run(task));
        return () -> future.cancel(false);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        Timer timer = new Timer(task, delay, period);
        timers.add(timer);
        return () -> timers.remove(timer);
    }

    /** One tick, on the console's thread: runs the tasks handed in since the last tick and the timers that are due. */
    void tick() {
        for (Runnable task; (task = nextTick.poll()) != null; ) {
            run(task);
        }
        for (Timer timer : timers) {
            if (--timer.wait <= 0) {
                timer.wait = Math.max(1, timer.period);
                run(timer.task);
            }
        }
    }

    /** Stops the timers and waits for the async tasks still running. */
    void shutdown() throws InterruptedException {
        timers.clear();
        nextTick.clear();
        async.shutdown();
        async.awaitTermination(10, TimeUnit.SECONDS);
    }

    private static void run(Runnable task) {
        try {
            task.run();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static final class Timer {

        final Runnable task;
        final long period;
        long wait;

        Timer(Runnable task, long delay, long period) {
            this.task = task;
            this.wait = delay;
            this.period = period;
        }
    }
}
