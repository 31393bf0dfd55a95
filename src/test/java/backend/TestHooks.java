package backend;

/** Test code only: the powers over the backend replacement that no request may have. */
public final class TestHooks {

    private TestHooks() {
    }

    /** The admin removes an account: its sessions hear at their next poll that it is no longer active. */
    public static void removeAccount(Server s, String userId) {
        synchronized (s) {
            s.users.remove(Server.toInt(userId));
        }
    }

    /** How many room and call history records the server has received. */
    public static int roomRecordCount(Server s) {
        synchronized (s) {
            return s.roomRecords.size();
        }
    }

    /** Puts money in a wallet, as a completed payment would. */
    public static void credit(Server s, String userId, double amount) {
        synchronized (s) {
            Server.User u = s.users.get(Server.toInt(userId));
            if (u == null) throw new IllegalArgumentException("no user " + userId);
            u.wallet += amount;
            u.transactions.add(s.txn(3, amount, null, null, u, null, null, true));
            s.notify(u, "Wallet", "Your wallet was credited with " + s.money(amount) + ".");
        }
    }

    /** Copies of the room and call history records the server has received, oldest first. */
    public static java.util.List<com.google.gson.JsonObject> roomRecords(Server s) {
        synchronized (s) {
            java.util.List<com.google.gson.JsonObject> out = new java.util.ArrayList<>();
            for (com.google.gson.JsonObject r : s.roomRecords) out.add(r.deepCopy());
            return out;
        }
    }

    /** Gives an account a profile picture, as its app's upload would. */
    public static void picture(Server s, String userId, byte[] png) {
        synchronized (s) {
            Server.User u = s.users.get(Server.toInt(userId));
            u.image = png;
            u.imageType = "image/png";
        }
    }
}
