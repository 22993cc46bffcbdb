package com.valtarex.lib.gui;

public final class ShowDuplicateApp_Stub extends java.rmi.server.RemoteStub implements
        com.valtarex.lib.gui.InterfaceShowDuplicateApp, java.rmi.Remote {
    private static final long serialVersionUID = 2;

    private static java.lang.reflect.Method getPropertyMethod;

    private static java.lang.reflect.Method isAliveMethod;

    private static java.lang.reflect.Method showMethod;

    static java.lang.Class stringClass;

    static java.lang.Class interfaceClass;

    static {
        try {
            getPropertyMethod = (interfaceClass == null ? (interfaceClass = classForName(
                    decodeString("")
            )) : interfaceClass).getMethod(
                    decodeString(""), (stringClass == null ? (stringClass = classForName(
                            decodeString("")
                    )) : stringClass)
            );
            isAliveMethod = (interfaceClass == null ? (interfaceClass = classForName(
                    decodeString("")
            )) : interfaceClass).getMethod(
                    decodeString("")
            );
            showMethod = (interfaceClass == null ? (interfaceClass = classForName(
                    decodeString("")
            )) : interfaceClass).getMethod(
                    decodeString("")
            );
        } catch (final java.lang.NoSuchMethodException e) {
            throw new java.lang.NoSuchMethodError(decodeString(""));
        }
    }

    public ShowDuplicateApp_Stub(final java.rmi.server.RemoteRef ref) {
        super(ref);
    }

    public java.lang.String getProperty(final java.lang.String key) throws java.rmi.RemoteException {
        try {
            final java.lang.Object result = this.ref.invoke(this, getPropertyMethod,
                    new java.lang.Object[]{key}, 77249282285080913L
            );
            return (java.lang.String) result;
        } catch (final java.lang.RuntimeException e) {
            throw e;
        } catch (final java.rmi.RemoteException e) {
            throw e;
        } catch (final java.lang.Exception e) {
            throw new java.rmi.UnexpectedException(decodeString(""), e);
        }
    }

    public boolean isAlive() throws java.rmi.RemoteException {
        try {
            final java.lang.Object result = this.ref.invoke(this, isAliveMethod, null,
                    -7806089699036536482L
            );
            return ((java.lang.Boolean) result).booleanValue();
        } catch (final java.lang.RuntimeException e) {
            throw e;
        } catch (final java.rmi.RemoteException e) {
            throw e;
        } catch (final java.lang.Exception e) {
            throw new java.rmi.UnexpectedException(decodeString(""), e);
        }
    }

    public void show() throws java.rmi.RemoteException {
        try {
            this.ref.invoke(this, showMethod, null, -5428841818435914422L);
        } catch (final java.lang.RuntimeException e) {
            throw e;
        } catch (final java.rmi.RemoteException e) {
            throw e;
        } catch (final java.lang.Exception e) {
            throw new java.rmi.UnexpectedException(decodeString(""), e);
        }
    }

    static java.lang.Class classForName(final java.lang.String str) {
        try {
            return java.lang.Class.forName(str);
        } catch (final java.lang.ClassNotFoundException classNotFoundException) {
            throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(classNotFoundException);
        }
    }

    private static String decodeString(final String str) {
        final char[] chars = str.toCharArray();
        final int charslength = chars.length;
        for (int i = 0; i < charslength; i++) {
            char deciph = 111;
            switch (i % 5) {
                case 0:
                    deciph = 4;
                    break;
                case 1:
                    deciph = 14;
                    break;
                case 2:
                    deciph = 56;
                    break;
                case 3:
                    deciph = 104;
                    break;
            }
            chars[i] = (char) (chars[i] ^ deciph);
        }
        return new String(chars);
    }
}
