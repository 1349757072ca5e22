package unnamed

import java.net.InetAddress

object HostUtils {
    /**
     * Reverse lookup of [address]. Gives "" when the lookup fails or finds no name (it then
     * answers with the address itself, [ip]), so the caller shows its own label.
     */
    @JvmStatic
    fun getHostName(address: InetAddress, ip: String): String {
        return try {
            val name = address.canonicalHostName
            if (name == ip) "" else name
        } catch (e: Exception) {
            ""
        }
    }
}
