package app.work;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import androidx.work.b_2;

import app.util.DebugLog;

import com.samsung.android.mediaguardian.presentation.home.work.ScanDataBaseWork;
import com.samsung.android.mediaguardian.presentation.home.work.ScanJunkWork;
import com.samsung.android.mediaguardian.presentation.home.work.SyncDataBaseWork;

import java.time.Duration;

import i7.e_2;

import n2.m_2;
import n2.n_2;
import n2.t_2;

import s7.a_2;

import t7.h_2;

public final class WorkManagerHelper {
    public final Application application;
    public final i7.d_2 syncWork$delegate;
    public final MediatorLiveData<t_2> foreSyncInfo;
    public final MediatorLiveData<t_2> foreScanInfo;
    public final i7.d_2 scanMediaWork$delegate;
    public final i7.d_2 scanJunkWork$delegate;
    public final i7.d_2 workManager$delegate;
    /**
     * Companion has no members; the null marker only selects the second constructor.
     */
    public static final WorkManagerHelper.Companion Companion = new WorkManagerHelper.Companion((t7.d_2) null);

    /**
     * Logs once before and once after so the second entry carries the result of operation.a().
     */
    public final void pruneWork() {
        DebugLog.logInfo("WorkManagerHelper", "pruneWork ");
        n_2 operation = this.getWorkManager().i();
        DebugLog.logInfo("WorkManagerHelper", "pruneWork " + operation.a());
    }

    public final LiveData<t_2> observeScanMediaWork() {
        DebugLog.logWarning("WorkManagerHelper", "observerScanMediaWork " + this.getScanMediaWork().a());
        LiveData<t_2> data = this.getWorkManager().g(this.getScanMediaWork().a());
        return data;
    }

    // Runs the junk scan first, then the media scan, under one unique chain
    public final void chainScanWork() {
        // Scan and sync use different unique names, so a pending sync never blocks a scan chain,
        // and the reverse is also true.
        this.getWorkManager().b("SCAN_CHAINING_TAG", n2.d_2.KEEP, this.getScanJunkWork()).c(this.getScanMediaWork()).a();
    }

    public final void forceSyncProviderDb() {
        // Calling getWorkManager() here also forces its delegate before the enqueue, so an
        // exception from the supplier surfaces at this log line.
        DebugLog.logInfo("WorkManagerHelper", "forceSyncProviderDB workManager check start " + (this.getWorkManager() == null));
        this.getWorkManager().b("SYNC_MEDIA_TAG", n2.d_2.KEEP, this.getSyncWork()).a();
    }

    public final m_2 getScanJunkWork() {
        return (m_2) this.scanJunkWork$delegate.getValue();
    }

    public final m_2 getScanMediaWork() {
        return (m_2) this.scanMediaWork$delegate.getValue();
    }

    public final m_2 getSyncWork() {
        return (m_2) this.syncWork$delegate.getValue();
    }

    public final n2.u_2 getWorkManager() {
        return (n2.u_2) this.workManager$delegate.getValue();
    }

    public final LiveData<t_2> observeSyncWork() {
        DebugLog.logWarning("WorkManagerHelper", "observerSyncWork " + this.getSyncWork().a());
        LiveData<t_2> data = this.getWorkManager().g(this.getSyncWork().a());
        return data;
    }

    public final LiveData<t_2> observeScanJunkWork() {
        DebugLog.logWarning("WorkManagerHelper", "observerScanJunkWork " + this.getScanJunkWork().a());
        LiveData<t_2> data = this.getWorkManager().g(this.getScanJunkWork().a());
        return data;
    }

    public WorkManagerHelper(Application context) {
        this.application = context;
        this.workManager$delegate = e_2.a(new a_2<n2.u_2>() {
            public final n2.u_2 c() {
                return n2.u_2.f(WorkManagerHelper.this.application.getApplicationContext());
            }
        });
        this.syncWork$delegate = e_2.a(WorkManagerHelper.SyncDataBaseRequest.INSTANCE);
        this.scanMediaWork$delegate = e_2.a(WorkManagerHelper.ScanDataBaseRequest.INSTANCE);
        this.scanJunkWork$delegate = e_2.a(WorkManagerHelper.ScanJunkRequest.INSTANCE);
        this.foreSyncInfo = new MediatorLiveData<>();
        this.foreScanInfo = new MediatorLiveData<>();
        // Mirror the work info of the sync and media scan requests
        this.foreSyncInfo.addSource(this.getWorkManager().g(this.getSyncWork().a()), info -> {
            this.foreSyncInfo.n(info);
            DebugLog.logInfo("WorkManagerHelper", "foreSyncInfoLiveData workManager " + info.b());
        });
        this.foreScanInfo.addSource(this.getWorkManager().g(this.getScanMediaWork().a()), info -> {
            this.foreScanInfo.n(info);
            DebugLog.logInfo("WorkManagerHelper", "foreScanInfoLiveData workManager  " + info.b());
        });
    }

    public static final class SyncDataBaseRequest extends h_2<m_2> implements a_2<m_2> {
        /**
         * Stateless, so one shared instance serves every helper.
         */
        public static final WorkManagerHelper.SyncDataBaseRequest INSTANCE = new WorkManagerHelper.SyncDataBaseRequest();

        public SyncDataBaseRequest() {
            // Passes 0 to match c(), which takes no arguments.
            super(0);
        }

        @Override
        public final m_2 c() {
            return (new m_2.a_2(SyncDataBaseWork.class)).f((new b_2.a_2()).a()).b();
        }
    }

    public static final class ScanJunkRequest extends h_2<m_2> implements a_2<m_2> {
        public static final WorkManagerHelper.ScanJunkRequest INSTANCE = new WorkManagerHelper.ScanJunkRequest();

        public ScanJunkRequest() {
            super(0);
        }

        @Override
        public final m_2 c() {
            // Junk and media scans share this setup with a 50 ms Duration; the sync request has no
            // such call.
            return (new m_2.a_2(ScanJunkWork.class)).f((new b_2.a_2()).a()).e(Duration.ofMillis((long)50)).b();
        }
    }

    public static final class ScanDataBaseRequest extends h_2<m_2> implements a_2<m_2> {
        public static final WorkManagerHelper.ScanDataBaseRequest INSTANCE = new WorkManagerHelper.ScanDataBaseRequest();

        public ScanDataBaseRequest() {
            super(0);
        }

        @Override
        public final m_2 c() {
            return (new m_2.a_2(ScanDataBaseWork.class)).f((new b_2.a_2()).a()).e(Duration.ofMillis((long)50)).b();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(t7.d_2 constructorMarker) {
            this();
        }
    }
}
