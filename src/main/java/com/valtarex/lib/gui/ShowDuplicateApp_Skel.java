package com.valtarex.lib.gui;

public final class ShowDuplicateApp_Skel implements java.rmi.server.Skeleton {
    private static final java.rmi.server.Operation[] operations;

    static {
        operations = new java.rmi.server.Operation[]{
                new java.rmi.server.Operation(decodeString("")),
                new java.rmi.server.Operation(decodeString("")),
                new java.rmi.server.Operation(decodeString(""))};
    }

    public java.rmi.server.Operation[] getOperations() {
        return operations.clone();
    }

    public void dispatch(final java.rmi.Remote obj, final java.rmi.server.RemoteCall call,
                         int op, final long hash) throws java.lang.Exception {
        java.lang.String result = null;
        // A negative operation number means the call is identified by its method hash
        if (op < 0) {
            if (hash == 77249282285080913L) {
                op = 0;
            } else if (hash == -7806089699036536482L) {
                op = 1;
            } else if (hash == -5428841818435914422L) {
                op = 2;
            } else {
                throw new java.rmi.UnmarshalException(decodeString(""));
            }
        } else if (hash != -4049584489007260714L) {
            throw new java.rmi.server.SkeletonMismatchException(decodeString(""));
        }
        final com.valtarex.lib.gui.ShowDuplicateApp server = (com.valtarex.lib.gui.ShowDuplicateApp)
                obj;
        switch (op) {
            case 0:
                java.lang.String key;
                try {
                    final java.io.ObjectInput in = call.getInputStream();
                    key = (java.lang.String) in.readObject();
                } catch (final java.io.IOException iOException) {
                    throw new java.rmi.UnmarshalException(decodeString(""), iOException);
                } catch (final java.lang.ClassNotFoundException classNotFoundException) {
                    throw new java.rmi.UnmarshalException(decodeString(""), classNotFoundException);
                } finally {
                    call.releaseInputStream();
                }
                result = server.getProperty(key);
                try {
                    final java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject(result);
                } catch (final java.io.IOException iOException) {
                    throw new java.rmi.MarshalException(decodeString(""), iOException);
                }
                break;
            case 1:
                call.releaseInputStream();
                final boolean alive = server.isAlive();
                try {
                    final java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeBoolean(alive);
                } catch (final java.io.IOException iOException) {
                    throw new java.rmi.MarshalException(decodeString(""), iOException);
                }
                break;
            case 2:
                call.releaseInputStream();
                server.show();
                try {
                    call.getResultStream(true);
                } catch (final java.io.IOException iOException) {
                    throw new java.rmi.MarshalException(decodeString(""), iOException);
                }
                break;
            default:
                throw new java.rmi.UnmarshalException(decodeString(""));
        }
    }

    private static String decodeString(final String str) {
        final char[] chars = str.toCharArray();
        final int charslength = chars.length;
        for (int i = 0; i < charslength; i++) {
            char deciph = 102;
            switch (i % 5) {
                case 0:
                    deciph = 32;
                    break;
                case 1:
                    deciph = 12;
                    break;
                case 2:
                    deciph = 53;
                    break;
                case 3:
                    deciph = 111;
                    break;
            }
            chars[i] = (char) (chars[i] ^ deciph);
        }
        return new String(chars);
    }
}
