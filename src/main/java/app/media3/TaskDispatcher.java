/*
 * Bundles many unrelated callbacks into one class. Each constructor sets kind and fills the
 * untyped slots primary and secondary, and each interface method casts those slots to the types
 * its own constructor stored. Calling a method on an instance built by a different constructor
 * therefore fails with a ClassCastException or acts on the wrong objects. Only e and u look at
 * kind; the other methods assume the caller picked the right instance. The code covers
 * camera-close and surface-release callbacks, a transport-stream program table reader, a codec
 * factory, EGL context caching, span building, a per-key list limiter and Preference table access.
 */
package app.media3;

import app.media.i0_2;

import android.content.Context;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Trace;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import androidx.work.impl.WorkDatabase;

import app.ui.content.o5_2;

import h9.n0_2;
import h9.v0_2;
import h9.x0_2;
import h9.y0_2;

import gestures.o0_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import l5.t_2;
import l5.u_2;

import m3.z0_2;

import m9.e1_2;
import m9.j0_2;

import o3.d0_2;
import o3.k0_2;

import q.s0;
import q.w_2;

import t5.i1_2;

import v7.a0_2;
import v7.b0_2;
import v7.c0_2;
import v7.e0_2;

import w5.s_2;
import w5.x_2;
import w5.y_2;

import app.camera.dispatch.k1_2;
import app.camera.dispatch.u0_2;

import app.media3.b_2;
import app.media3.c_2;
import app.media3.m_2;
import app.media3.p_2;

/**
 * Shared callback whose behaviour and the meaning of {@code primary} and
 * {@code secondary} depend on {@code kind}.
 */
public final class TaskDispatcher implements
        t5.r_2, o0_2, g6.l_2, x0_2, l5.n_2, z0_2, d0.c_2, a0_2 {
    /**
     * Decides the branch in e and u; some constructors hard-code it, others take it from the
     * caller.
     */
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * The caller must match both slots to the casts used for this kind, e.g. kind 12 needs a
     * Surface in primary and a SurfaceTexture in secondary.
     */
    public TaskDispatcher(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    private void handleError(Throwable th) {
    }

    /**
     * Visits a layout node and then, depth first, each child returned by v(). Modifier nodes are
     * touched only when p0.c is 5, p0.e and p0.d are false, y0 is false and F() is true.
     */
    public static void dispatchLayoutTree(d0_2 layoutNode) {
        k0_2 nodeStatus = layoutNode.p0;
        int i = 0;
        if (nodeStatus.c == 5 && !nodeStatus.e && !nodeStatus.d) {
            if (!layoutNode.y0 && layoutNode.F()) {
                q2.p_2 modifierNode = (q2.p_2) layoutNode.o0.X;
                // Both this test and the break below read V, so the walk stops at the first chain
                // node whose V lacks bit 0x100.
                if ((modifierNode.V & 0x100) != 0) {
                    for (; modifierNode != null; modifierNode = modifierNode.X) {
                        if ((modifierNode.U & 0x100) != 0) {
                            q2.p_2 currentNode = modifierNode;
                            g2.e_2 mutableVector = null;
                            // Iterative walk: currentNode is the next node to visit, and
                            // mutableVector holds pending siblings once a delegating o3.m_2 has
                            // more than one matching child.
                            while (currentNode != null) {
                                if (currentNode instanceof o3.p_2) {
                                    o3.p_2 drawNode = (o3.p_2) currentNode;
                                    drawNode.C(o3.f_2.r(drawNode, 256));
                                } else if ((currentNode.U & 0x100) != 0
                                        && (currentNode instanceof o3.m_2)) {
                                    q2.p_2 childNode = ((o3.m_2) currentNode).g0;
                                    int i2 = 0;
                                    for (; childNode != null; childNode = childNode.X) {
                                        if ((childNode.U & 0x100) != 0) {
                                            i2++;
                                            // The first matching child is visited directly; from
                                            // the second on, the pending current node and each
                                            // further child go into a vector created lazily with
                                            // 16 slots.
                                            if (i2 == 1) {
                                                currentNode = childNode;
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector = new g2.e_2(new q2.p_2[16]);
                                                }
                                                if (currentNode != null) {
                                                    mutableVector.b(currentNode);
                                                    currentNode = null;
                                                }
                                                mutableVector.b(childNode);
                                            }
                                        }
                                    }
                                    // A single matching child is visited directly
                                    if (i2 == 1) {
                                        continue;
                                    }
                                }
                                // Takes the next pending node from the vector, and the loop ends
                                // when this yields null.
                                currentNode = o3.f_2.f(mutableVector);
                            }
                        }
                        if ((modifierNode.V & 0x100) == 0) {
                            break;
                        }
                    }
                }
            }
        }
        // Cleared on every node in the subtree, including nodes that failed the status checks
        // above.
        layoutNode.x0 = false;
        g2.e_2 children = layoutNode.v();
        int i4 = children.U;
        if (i4 > 0) {
            // Only the first U entries of the backing array are read, so spare slots past the
            // count are ignored.
            Object[] layoutNodeArr = children.i;
            do {
                dispatchLayoutTree((d0_2) layoutNodeArr[i]);
                i++;
            } while (i < i4);
        }
    }

    @Override
    public void e(Object obj) {
        switch (kind) {
            case 11: {
                Void result = (Void) obj;
                ((w_2) this.secondary).e0.remove((q.n0_2) this.primary);
                // Example: j of 1 or 4 goes straight to the close check; j of 5, or 6 with c0_3
                // nonzero, logs first; any other j, such as 2, returns and leaves the camera open.
                int j = q.u_2.j(((w_2) this.secondary).z0);
                if (j != 1 && j != 4) {
                    if (j != 5 && (j != 6 || ((w_2) this.secondary).c0_3 == 0)) {
                        return;
                    }
                    ((w_2) this.secondary).t("Camera reopen required. Checking if the current camera can be closed safely.", null);
                }
                // The camera is closed only after the last entry has left e0, and b0 is nulled so
                // later callbacks skip the close.
                if (((w_2) this.secondary).e0.isEmpty() && ((w_2) this.secondary).b0 != null) {
                    ((w_2) this.secondary).t("closing camera", null);
                    ((w_2) this.secondary).b0.close();
                    ((w_2) this.secondary).b0 = null;
                }
                return;
            }
            case 12: {
                Void result = (Void) obj;
                ((Surface) this.primary).release();
                ((SurfaceTexture) this.secondary).release();
                return;
            }
            default: {
                // Success reports x.i_2 code 0 with the surface, while u reports code 1 for the
                // same consumer.
                Void result = (Void) obj;
                ((a5.a_2) this.primary).accept(new x.i_2(0, (Surface) this.secondary));
                return;
            }
        }
    }

    /**
     * kindByte is never read; it only separates this overload from TaskDispatcher(int). Kind 18
     * gets a lock object and the camera map used by addCameras and snapshotCameras, and any kind
     * other than 10 or 18 gets the c_2 that the EGL methods delegate to.
     */
    public TaskDispatcher(int kindLocal, byte kindByte) {
        this.kind = kindLocal;
        switch (kindLocal) {
            case 10:
                this.primary = new g2.e_2(new d0_2[16]);
                return;
            case 18:
                this.primary = new Object();
                this.secondary = new LinkedHashMap();
                new HashSet();
                return;
            default:
                this.primary = new c_2(1);
                return;
        }
    }

    @Override
    public Object a() {
        // Returns the span wrapper built by j, or null while j has not yet accepted a span.
        return (u_2) this.primary;
    }

    @Override
    public void b(x_2 input, p6.o_2 dataSpec, e0_2 sectionConfig) {

    }

    public TaskDispatcher(String str) {
        this.kind = 14;
        this.primary = (ExtraSupportedOutputSizeQuirk) t.a_2.a.j(ExtraSupportedOutputSizeQuirk.class);
        this.secondary = new db.s_2(6, str, false);
    }

    /**
     * Checks a session bundle against the sessions in primary. Example: a session_id of 7 that is
     * absent from the map yields true; a present entry whose c.d is 6 yields false before the pack
     * names are read. Otherwise the status stored under the first pack name decides: true when
     * h9.o0_2.f(stored d, status) is false, false when it is true.
     */
    @Override
    public Object c() {
        y0_2 sessionState = (y0_2) this.primary;
        Bundle b = (Bundle) this.secondary;
        int sessionId = b.getInt("session_id");
        if (sessionId == 0) {
            return true;
        }
        HashMap sessionMap = sessionState.c;
        Integer valueOf = Integer.valueOf(sessionId);
        if (!sessionMap.containsKey(valueOf)) {
            return true;
        }
        v0_2 sessionEntry = (v0_2) sessionState.c.get(valueOf);
        if (sessionEntry.c.d == 6) {
            return false;
        }
        List<String> stringArrayList = b.getStringArrayList("pack_names");
        // A missing or empty pack list throws n0_2 instead of returning a result.
        if (stringArrayList == null || stringArrayList.isEmpty()) {
            throw new n0_2("Session without pack received.");
        }
        int i = b.getInt(a.a_2.c("status", stringArrayList.get(0)));
        if (!h9.o0_2.f(sessionEntry.c.d, i)) {
            return true;
        }
        return Boolean.valueOf(false);
    }

    @Override
    public void d(s_2 packetArray) {
        c0_2 tsState = (c0_2) this.secondary;
        SparseArray payloadReaders = tsState.g;
        n7.f_2 bitReader = (n7.f_2) this.primary;
        if (packetArray.t() == 0 && (packetArray.t() & 0x80) != 0) {
            packetArray.G(6);
            // After the 6-byte skip, the remaining count divided by 4 gives the entry count and
            // drops any remainder; e.g. 14 bytes give 3 entries.
            int i = packetArray.a() / 4;
            for (int i2 = 0; i2 < i; i2++) {
                packetArray.e(bitReader.b, 0, 4);
                bitReader.q(0);
                // Each 4-byte entry holds a 16-bit program number, 3 skipped bits and a 13-bit id;
                // entries for program 0 are skipped without creating a reader.
                int programNumber = bitReader.i(16);
                bitReader.t(3);
                if (programNumber == 0) {
                    bitReader.t(13);
                } else {
                    int i3 = bitReader.i(13);
                    // An existing reader for the same id is kept, so a repeated table adds nothing
                    // and leaves the count m unchanged.
                    if (payloadReaders.get(i3) == null) {
                        payloadReaders.put(i3, new b0_2(new i0_2(tsState, i3)));
                        tsState.m++;
                    }
                }
            }
            // Key 0 is removed only when the section passed the check above.
            payloadReaders.remove(0);
        }
    }

    public TaskDispatcher(c0_2 tsState) {
        this.kind = 15;
        this.secondary = tsState;
        // The 4-byte buffer holds exactly one entry, which d copies in and rereads from bit 0 on
        // each loop pass.
        this.primary = new n7.f_2(4, new byte[4]);
    }

    @Override
    public EGLSurface g(EGLDisplay eGLDisplay, Object obj, int i, boolean z) throws w5.i_2 {
        return ((c_2) this.primary).g(eGLDisplay, obj, i, z);
    }

    @Override
    public void h(m3.y0_2 state) {
        // The map is cleared first, so counts apply to this call only. An item is removed once its
        // key, taken from primary, has appeared 7 times already; e.g. 9 items sharing one key keep
        // the first 7 in their original order.
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.secondary;
        linkedHashMap.clear();
        Iterator it = state.i.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            Object b = ((o1.w_2) this.primary).b(next);
            Integer num = (Integer) linkedHashMap.get(b);
            int i = 0;
            if (num != null) {
                i = num.intValue();
            }
            if (i == 7) {
                it.remove();
            } else {
                linkedHashMap.put(b, i + 1);
            }
        }
    }

    @Override
    public Object i(a2.d_2 event, i1.i0_2 continuation) {
        p_2 coroutineScope = (p_2) this.secondary;
        c2.p_2 menuAction = new c2.p_2(this, event, null);
        // The suspension marker is passed back unchanged so the caller suspends; any other result
        // is replaced by ba.n_2.a.
        Object a = coroutineScope.a(g1.x0_2.UserInput, menuAction, continuation);
        if (a == ga.a_2.COROUTINE_SUSPENDED) {
            return a;
        }
        return ba.n_2.a;
    }

    @Override
    public boolean j(CharSequence source, int start, int end, l5.s_2 info) {
        // Spans with bit 4 set in info.c are skipped, yet true is still returned so processing
        // goes on.
        if ((info.c & 4) > 0) {
            return true;
        }
        if (((u_2) this.primary) == null) {
            // The first accepted span wraps the source, reusing it when it is already Spannable;
            // later spans are added to that same wrapper.
            this.primary = new u_2(source instanceof Spannable ? (Spannable) source : new SpannableString(source));
        }

        ((h9.r_2) this.secondary).getClass();
        t_2 imapSpan = new t_2(info);
        ((u_2) this.primary).setSpan(imapSpan, start, end, 33);
        return true;
    }

    @Override
    public boolean k(Object obj, Object obj2) {
        o1.w_2 extractor = (o1.w_2) this.primary;
        // Items match when the keys drawn from them by the same extractor are equal, so kind 9
        // compares items by key rather than by identity.
        return pa.j_2.a(extractor.b(obj), extractor.b(obj2));
    }

    @Override
    public g6.d_2 f(s0 builder) throws IOException {
        String str = ((g6.p_2) builder.i).a;
        MediaCodec mediaCodec = null;
        g6.d_2 codecAdapter = null;
        try {
            Trace.beginSection("createCodec:" + str);
            mediaCodec = MediaCodec.createByCodecName(str);
            // secondary supplies the thread for the g6.g_2 adapter and primary the one for the
            // codec adapter; both come from the creators built in TaskDispatcher(int).
            g6.g_2 adapter = new g6.g_2(mediaCodec, (HandlerThread) ((g6.c_2) this.secondary).get());
            codecAdapter = new g6.d_2(mediaCodec,
                    (HandlerThread) ((g6.c_2) this.primary).get(), adapter,
                    (m_2) builder.X);
            Trace.endSection();
            int i = 0;
            Surface surface = (Surface) builder.V;
            // Flag 8 is passed only with no output surface, h set on the codec info and y_2.a of
            // at least 35; otherwise flags stay 0.
            if (surface == null && ((g6.p_2) builder.i).h && y_2.a >= 35) {
                i = 8;
            }
            g6.d_2.c(codecAdapter, (MediaFormat) builder.T, surface, (MediaCrypto) builder.W, i);
            return codecAdapter;
        } catch (Exception e1) {
            // On failure the adapter is released through a() if it was built, otherwise the bare
            // codec is released, and the exception is rethrown.
            if (codecAdapter == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                codecAdapter.a();
            }
            throw e1;
        }
    }

    @Override
    public EGLContext n(EGLDisplay eGLDisplay,
                        int i, int[] iArr) throws w5.i_2 {
        // The context is created once and then reused
        if (((EGLContext) this.secondary) == null) {
            // Later calls return the cached context and ignore their display and attribute
            // arguments.
            this.secondary = ((c_2) this.primary).n(eGLDisplay, i, iArr);
        }
        return (EGLContext) this.secondary;
    }

    public TaskDispatcher(o1.w_2 keyExtractor) {
        // primary draws keys for h and k; secondary is the count map that h clears and refills.
        this.kind = 9;
        this.primary = keyExtractor;
        this.secondary = new LinkedHashMap();
    }

    @Override
    public t5.s_2 o(int i, int i2, int i3) throws w5.i_2 {
        return ((c_2) this.primary).o(i, i2, i3);
    }

    @Override
    public EGLSurface p(EGLContext eGLContext, EGLDisplay eGLDisplay) throws w5.i_2 {
        ((c_2) this.primary).getClass();
        // The c_2 is only null-checked; the surface comes from w5.j_2.r.
        return w5.j_2.r(eGLContext, eGLDisplay);
    }

    @Override
    public void t(EGLDisplay eGLDisplay) {
    }

    @Override
    public void u(Throwable th) {
        int i = this.kind;
        // Kind 11 ignores failures and kind 12 rethrows them wrapped. Every other kind passes the
        // message and whether th is a k1_2 to c0.j_2.y, then still reports code 1 with the
        // surface.
        if (i != 11 && i != 12) {
            boolean z = th instanceof k1_2;
            c0.j_2.y("Camera surface session should only fail with request cancellation. Instead failed due to:\n" + th, z);
            ((a5.a_2) this.primary).accept(new x.i_2(1, (Surface) this.secondary));
        } else if (i == 12) {
            throw new IllegalStateException("Future should never fail. Did it get completed by GC?", th);
        }
    }

    /**
     * Returns long_value from the first Preference row with this key, or null when no row matches
     * or the column is SQL NULL. The cursor and the query are released in finally on every path.
     */
    public Long findLongValue(String str) {
        Long l;
        WorkDatabase workDatabase = (WorkDatabase) this.primary;
        b8.k_2 query = b8.k_2.f(1, "SELECT long_value FROM Preference where `key`=?");
        query.h(1, str);
        workDatabase.b();

        Cursor cursor = workDatabase.m(query);
        try {
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    l = Long.valueOf(cursor.getLong(0));
                    return l;
                }
            }
            l = null;
            return l;
        } finally {
            cursor.close();
            query.i();
        }
    }

    public void insertPreference(Preference preference) {
        WorkDatabase workDatabase = (WorkDatabase) this.primary;
        workDatabase.b();
        // c() and k() bracket the write, and o() is reached only when B returns normally.
        workDatabase.c();
        try {
            ((b_2) this.secondary).B(preference);
            workDatabase.o();
        } finally {
            workDatabase.k();
        }
    }

    public LinkedHashSet snapshotCameras() {
        LinkedHashSet mCameras;
        // Copies the values under the primary lock, so the returned set is unaffected by later
        // addCameras calls; it keeps insertion order.
        synchronized (primary) {
            mCameras = new LinkedHashSet(((LinkedHashMap) secondary).values());
        }
        return mCameras;
    }

    public void postResult(i1_2 pVar) {
        Handler handler = (Handler) this.primary;
        // Does nothing when primary holds no Handler; otherwise pvar is handed to an a6.b_2 task
        // posted to that handler.
        if (handler != null) {
            handler.post(new a6.b_2(this, 21, pVar));
        }
    }

    public void addCameras(q.m_2 cameraGraph) throws x.s0 {
        synchronized (primary) {
            try {
                cameraGraph.getClass();
                // Ids are copied before iterating, and each id's entry is added or replaced. An
                // x.p_2 from cameraGraph.a is rethrown as x.s0, leaving cameras added before it in
                // the map.
                Iterator iterator = new LinkedHashSet(
                        cameraGraph.f).iterator();
                while (iterator.hasNext()) {
                    String str = (String) iterator.next();
                    u0_2.b("CameraRepository", "Added camera: " + str);
                    ((LinkedHashMap) secondary).put(str, cameraGraph.a(str));
                }
            } catch (x.p_2 e) {
                throw new x.s0(e);
            }
        }
    }

    public TaskDispatcher(w_2 camera2CameraImpl, q.n0_2 state) {
        this.kind = 11;
        // e later removes this state object from the camera's e0 collection.
        this.secondary = camera2CameraImpl;
        this.primary = state;
    }

    public TaskDispatcher(Context context) {
        this.kind = 3;
        this.primary = context;
    }

    public TaskDispatcher(int i) {
        this.kind = 4;
        // The two creators share i and differ only in their second argument; f takes one thread
        // from each.
        g6.c_2 creator = new g6.c_2(i, 0);
        g6.c_2 creator2 = new g6.c_2(i, 1);
        this.primary = creator;
        this.secondary = creator2;
    }

    public TaskDispatcher(p_2 coroutineScope) {
        this.kind = 2;
        this.secondary = coroutineScope;
        this.primary = new o5_2(coroutineScope, 1);
    }

    public TaskDispatcher(CameraCaptureSession cameraCaptureSession, q8.r_2 cameraUtil) {
        this.kind = 13;
        cameraCaptureSession.getClass();
        this.primary = cameraCaptureSession;
        this.secondary = cameraUtil;
    }

    public TaskDispatcher(e1_2 items, int[] iArr) {
        this.kind = 17;
        this.primary = j0_2.p(items);
        this.secondary = iArr;
    }

    public TaskDispatcher(WorkDatabase workDatabase) {
        this.kind = 0;
        this.primary = workDatabase;
        // The b_2 helper writes rows for insertPreference, and findLongValue queries the same
        // database.
        this.secondary = new b_2(workDatabase);
    }

    public TaskDispatcher(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 19;
        this.primary = cryptoInfo;
        // The pattern starts with 0 encrypted and 0 skipped blocks.
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
