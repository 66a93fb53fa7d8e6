package com.seltalio.dpt.newpackage.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.seltalio.dpt.databinding.FragmentCameraBinding;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.ToastUtil;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Semaphore;

/**
 * Camera screen for reading a VIN: a Camera2 preview on the texture view under the mask frame,
 * btn takes a picture and iv_photo picks one from the gallery; the picture is shown in iv_pic.
 * A VIN read from a picture would be reported through OnCameraFinishListener.onCameraFinish, but
 * the app ships no text recogniser and calls no recognition service, so the user is told to type
 * the VIN in.
 */
public class CameraFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "CameraFragment";
    private static final int REQUEST_PICK = 1;

    public interface OnCameraFinishListener {
        void onCameraFinish(String code);
    }

    private FragmentCameraBinding binding;
    private OnCameraFinishListener onCameraFinishListener;

    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    private CameraDevice cameraDevice;
    private final Semaphore cameraOpenCloseLock = new Semaphore(1);
    private CameraCaptureSession captureSession;
    private ImageReader imageReader;
    private Size previewSize;

    public static CameraFragment newInstance() {
        return new CameraFragment();
    }

    public void setOnCameraFinishListener(OnCameraFinishListener onCameraFinishListener) {
        this.onCameraFinishListener = onCameraFinishListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCameraBinding.inflate(inflater, container, false);
        binding.btn.setOnClickListener(this);
        binding.ivPhoto.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        if (binding.texture.isAvailable()) {
            openCamera();
        } else {
            binding.texture.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    @Override
    public void onPause() {
        closeCamera();
        if (backgroundThread != null) {
            backgroundThread.quitSafely();
            backgroundThread = null;
            backgroundHandler = null;
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btn) {
            takePicture();
        } else if (v == binding.ivPhoto) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    private final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
        }
    };

    /**
     * Opens the first back-facing camera, with JPEG stills and a preview no larger than 1920x1080.
     */
    @SuppressLint("MissingPermission")
    private void openCamera() {
        Activity activity = getActivity();
        if (activity == null) return;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showToast(activity, "请允许使用相机");
            return;
        }
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = null;
            StreamConfigurationMap map = null;
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    cameraId = id;
                    map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    break;
                }
            }
            if (cameraId == null || map == null) {
                ToastUtil.showToast(activity, "未找到可用的相机");
                return;
            }
            Size jpegSize = largest(map.getOutputSizes(ImageFormat.JPEG), 4096, 3072);
            previewSize = largest(map.getOutputSizes(SurfaceTexture.class), 1920, 1080);
            if (!cameraOpenCloseLock.tryAcquire()) return;
            try {
                imageReader = ImageReader.newInstance(jpegSize.getWidth(), jpegSize.getHeight(), ImageFormat.JPEG, 1);
                imageReader.setOnImageAvailableListener(onImageAvailableListener, backgroundHandler);
                manager.openCamera(cameraId, stateCallback, backgroundHandler);
            } catch (CameraAccessException | RuntimeException e) {
                cameraOpenCloseLock.release();
                throw e;
            }
        } catch (CameraAccessException | RuntimeException e) {
            Logger.e(TAG, "openCamera: ", e);
            ToastUtil.showToast(activity, "无法打开相机");
        }
    }

    private static Size largest(Size[] sizes, int maxWidth, int maxHeight) {
        Size best = null;
        if (sizes != null) {
            for (Size size : sizes) {
                if (size.getWidth() > maxWidth || size.getHeight() > maxHeight) continue;
                if (best == null || (long) size.getWidth() * size.getHeight() > (long) best.getWidth() * best.getHeight()) {
                    best = size;
                }
            }
        }
        return best != null ? best : new Size(maxWidth / 2, maxHeight / 2);
    }

    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            cameraDevice = camera;
            cameraOpenCloseLock.release();
            startPreview();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            camera.close();
            cameraDevice = null;
            cameraOpenCloseLock.release();
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            camera.close();
            cameraDevice = null;
            cameraOpenCloseLock.release();
        }
    };

    private void startPreview() {
        if (binding == null || cameraDevice == null) return;
        try {
            SurfaceTexture texture = binding.texture.getSurfaceTexture();
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface surface = new Surface(texture);
            final CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(surface);
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    if (cameraDevice == null) return;
                    captureSession = session;
                    try {
                        session.setRepeatingRequest(builder.build(), null, backgroundHandler);
                    } catch (CameraAccessException | RuntimeException e) {
                        Logger.e(TAG, "startPreview: ", e);
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    Logger.e(TAG, "onConfigureFailed");
                }
            }, backgroundHandler);
        } catch (CameraAccessException | RuntimeException e) {
            Logger.e(TAG, "startPreview: ", e);
        }
    }

    private void takePicture() {
        if (cameraDevice == null || captureSession == null) {
            ToastUtil.showToast(getActivity(), "相机未就绪");
            return;
        }
        try {
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(imageReader.getSurface());
            captureSession.capture(builder.build(), null, backgroundHandler);
        } catch (CameraAccessException | RuntimeException e) {
            Logger.e(TAG, "takePicture: ", e);
        }
    }

    private final ImageReader.OnImageAvailableListener onImageAvailableListener = reader -> {
        Image image = reader.acquireLatestImage();
        if (image == null) return;
        byte[] bytes;
        try {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
        } finally {
            image.close();
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> onPicture(bitmap));
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
                onPicture(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                Logger.e(TAG, "onActivityResult: ", e);
            }
        }
    }

    /**
     * Shows the picture. Reading the VIN off it needs a recogniser the app does not have, so the
     * user is asked to type the VIN; onCameraFinish is left for a recogniser to call.
     */
    private void onPicture(Bitmap bitmap) {
        if (binding == null || bitmap == null) return;
        binding.ivPic.setImageBitmap(bitmap);
        ToastUtil.showToast(getActivity(), "未能识别车架号，请手动输入");
    }

    private void closeCamera() {
        cameraOpenCloseLock.acquireUninterruptibly();
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        cameraOpenCloseLock.release();
    }
}
