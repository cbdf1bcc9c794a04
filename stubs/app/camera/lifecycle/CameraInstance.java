// Stand-in: CameraX lifecycle.ProcessCameraProvider for the host. The camera is the device's: bind looks
// the selected lens up through android.hardware.camera2.CameraManager (under Robolectric, the cameras
// the test added with ShadowCameraManager) and fails as CameraX does when there is none. Bound use cases
// are attached to the stand-in camera (see o0.b0_2, app.camera.dispatch.b0_2) and unbound when the
// lifecycle owner is destroyed.
package app.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.camera.dispatch.CameraSelector;

public final class CameraInstance extends n0.e_2 {
    public void bind(LifecycleOwner owner, CameraSelector selector, Object... useCases) {
        cameraId(selector);
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                f();
            }
        });
        for (Object useCase : useCases) {
            bound.add(useCase);
            if (useCase instanceof o0.n0_2) {
                ((o0.n0_2) useCase).output.attach();
            } else if (useCase instanceof app.camera.dispatch.b0_2) {
                ((app.camera.dispatch.b0_2) useCase).attach();
            }
        }
    }

    public void unbind() {
        f();
    }

    private String cameraId(CameraSelector selector) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == selector.lensFacing) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            throw new IllegalArgumentException("No available camera can be found", e);
        }
        throw new IllegalArgumentException("No available camera can be found");
    }
}
