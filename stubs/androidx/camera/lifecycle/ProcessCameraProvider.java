package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for CameraX's camera provider. The camera device is an image file: the system property
 * face.camera.image names it (both lenses see it; without it no camera is found and
 * bindToLifecycle throws). While a lifecycle owner is at least STARTED, its bound use cases get a
 * frame every 100 ms; the file is read again when it changes, so the scene can change.
 */
public final class ProcessCameraProvider {
    public static final String IMAGE_PROPERTY = "face.camera.image";
    private static final long FRAME_INTERVAL_MS = 100;
    private static ProcessCameraProvider instance;

    private final List<Binding> bindings = new CopyOnWriteArrayList<>();
    private Thread cameraThread;
    private String framePath;
    private long frameModified;
    private Bitmap frame;

    private ProcessCameraProvider() {
    }

    /**
     * The context is ignored and the future is already complete, whereas CameraX initializes the
     * camera asynchronously before the future completes.
     */
    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider();
        }
        return new Done<>(instance);
    }

    /**
     * The selector is ignored, nothing is returned and neither the thread nor the use cases are
     * checked. CameraX returns a Camera, requires the main thread and rejects a use case that is
     * already bound to another owner.
     */
    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null || !new File(path).isFile()) {
            throw new IllegalArgumentException("No available camera can be found (" + IMAGE_PROPERTY + " names no image file)");
        }
        Binding binding = new Binding(owner, Arrays.asList(useCases));
        bindings.add(binding);
        owner.getLifecycle().addObserver(binding);
        startCamera();
    }

    public void unbindAll() {
        for (Binding binding : bindings) {
            unbind(binding);
        }
    }

    private void unbind(Binding binding) {
        if (bindings.remove(binding)) {
            binding.owner.getLifecycle().removeObserver(binding);
            for (UseCase useCase : binding.useCases) {
                useCase.onUnbind();
            }
        }
    }

    private synchronized void startCamera() {
        if (cameraThread != null) {
            return;
        }
        cameraThread = new Thread(this::run, "camera");
        cameraThread.setDaemon(true);
        cameraThread.start();
    }

    private void run() {
        while (true) {
            synchronized (this) {
                if (bindings.isEmpty()) {
                    cameraThread = null;
                    return;
                }
            }
            Bitmap current = readFrame();
            if (current != null) {
                for (Binding binding : bindings) {
                    if (binding.active) {
                        for (UseCase useCase : binding.useCases) {
                            useCase.onFrame(current);
                        }
                    }
                }
            }
            try {
                TimeUnit.MILLISECONDS.sleep(FRAME_INTERVAL_MS);
            } catch (InterruptedException e) {
                synchronized (this) {
                    cameraThread = null;
                }
                return;
            }
        }
    }

    /** The scene: decoded again when the property names another file or the file changes. */
    private Bitmap readFrame() {
        String path = System.getProperty(IMAGE_PROPERTY);
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            frame = null;
            framePath = null;
            return null;
        }
        if (frame == null || !path.equals(framePath) || file.lastModified() != frameModified) {
            framePath = path;
            frameModified = file.lastModified();
            frame = BitmapFactory.decodeFile(path);
        }
        return frame;
    }

    private final class Binding implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final List<UseCase> useCases;
        volatile boolean active;

        Binding(LifecycleOwner owner, List<UseCase> useCases) {
            this.owner = owner;
            this.useCases = useCases;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                active = false;
                unbind(this);
            } else {
                active = source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            }
        }
    }

    /** A future that is already complete. */
    private static final class Done<V> implements ListenableFuture<V> {
        private final V value;

        Done(V value) {
            this.value = value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public V get(long timeout, TimeUnit unit) {
            return value;
        }
    }
}
