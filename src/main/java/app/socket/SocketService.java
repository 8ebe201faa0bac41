/*
 * Defines a Binder interface with one call, dispatchCommand, that passes a command string across
 * processes and returns a boolean. Stub is the receiving side: it unpacks transaction 1 and calls
 * the implementation. Proxy is the sending side: it packs the string under the same descriptor and
 * reads the result. DefaultSocketService is a do-nothing implementation that answers false.
 */
package app.socket;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * socket 服务的 Binder 接口
 */
public interface SocketService extends IInterface {
    abstract class Stub extends Binder implements SocketService{
        /**
         * Both sides must use this same descriptor; enforceInterface throws SecurityException on a
         * mismatch.
         */
        public static final String DESCRIPTOR = "com.allevio.www.kyx.socket.IService";

        public static final int TRANSACTION_dispatchCommand = 1;

        public Stub(){
            // Registering the local object lets queryLocalInterface find it when caller and
            // service share a process.
            this.attachInterface(this,DESCRIPTOR);
        }

        public static SocketService asInterface(IBinder obj){
            if(obj == null){
                return null;
            }
            // A same-process caller gets the real object and skips parceling; any other binder is
            // wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if(iin != null && iin instanceof SocketService){
                return (SocketService)iin;
            }
            return new SocketService.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code){
                case TRANSACTION_dispatchCommand:
                    // Reads happen in the order Proxy writes them: token, then the string. The
                    // reply is an exception header followed by 1 for true or 0 for false.
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = dispatchCommand(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
            }
            return super.onTransact(code,data,reply,flags);
        }

        public static class Proxy implements SocketService {
            public IBinder remote;

            public Proxy(IBinder remote){
                this.remote = remote;
            }

            public String getInterfaceDescriptor(){
                return DESCRIPTOR;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean dispatchCommand(String command) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(command);
                    // Flags 0 make this a two-way call that waits for the reply. If transact
                    // returns false and a default implementation is set, the command goes to that
                    // object locally instead.
                    if (remote.transact(TRANSACTION_dispatchCommand, _data, _reply,0) || getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt() != 0;
                    }
                    return getDefaultImpl().dispatchCommand(command);
                } finally {
                    // Both parcels come from a pool and go back to it even when the call throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static SocketService defaultImpl;
        }

        public static boolean setDefaultImpl(SocketService impl){
            // Only the first non-null implementation is kept; later calls return false.
            if(SocketService.Stub.Proxy.defaultImpl == null && impl != null){
                SocketService.Stub.Proxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        public static SocketService getDefaultImpl(){
            return SocketService.Stub.Proxy.defaultImpl;
        }

    }

    boolean dispatchCommand(String command) throws RemoteException;

    class DefaultSocketService implements SocketService{

        @Override
        public boolean dispatchCommand(String command) throws RemoteException {
            return false;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
