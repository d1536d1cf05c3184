/* Part of the stand-in server (see StubServer): the list of endpoint groups it serves. */
package stubserver;

final class Apis {
    private Apis() {
    }

    static void registerAll(StubServer s) {
        CommonApi.register(s);
        HomeApi.register(s);
        ContentApi.register(s);
        ParkApi.register(s);
        SearchApi.register(s);
        PlatformApi.register(s);
        LoginApi.register(s);
        MyApi.register(s);
        VipApi.register(s);
        TeQuHaoApi.register(s);
    }
}
