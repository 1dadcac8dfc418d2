/*
 * Enumerates device kinds, each with a display name. Entries of the numbered G series also carry a
 * generation and a version, and two G3 entries are flagged to connect over LoRa automatically. A
 * companion map turns a display name back into its entry.
 */
package com.norvezo.common.reading.homerider

/**
 * gen and ver default to 0 for entries outside the G series, and loRaAutoConnect defaults to
 * false.
 */
enum class BirdzDevice(val fullName: String, val gen: Int = 0, val ver: Int = 0, val loRaAutoConnect: Boolean = false) {
    Apilink_v1("Apilink v1"),
    Apilink_v2("Apilink v2"),
    Balise("Balise"),
    Bouche_de_Lavage("Bouche de Lavage"),
    Bridge_v1_0("Bridge v1.0"),
    Bridge_v1_5("Bridge v1.5"),
    Bridge_v2_0("Bridge v2.0"),
    Bridge_v2_1("Bridge v2.1"),
    CPOC_LR("CPOC LR"),
    CR("CR"),
    CR100("CR100"),
    CR400("CR400"),
    Cellule("Cellule"),
    Cellule_Spy("Cellule Spy"),
    EV("EV"),
    FilLink("FilLink"),
    Fuel_Trak("Fuel Trak"),
    G1_v1("G1 v1",1,1),
    G1_v2("G1 v2",1,2),
    G2_v1("G2 v1",2,1),
    G2_v2("G2 v2",2,2),
    G3_v1("G3 v1",3,1),
    // g3_v2 & v3 connect over LoRa automatically
    G3_v2("G3 v2",3,2,true),
    G3_v3("G3 v3",3,3,true),
    G3_v5("G3 v5",3,5),
    G4_v1("G4 v1",4,1),
    Gaz_Trak("Gaz Trak"),
    Gutermann("Gutermann"),
    HTT("HTT"),
    Kapta("Kapta"),
    Keller("Keller"),
    MR12("MR12"),
    MRV1("MRV1"),
    MRV2("MRV2"),
    MRV2_Light("MRV2-Light"),
    MRV3("MRV3"),
    Magneto("Magneto"),
    Middleware("Middleware"),
    Minotaure_Clapet("Minotaure Clapet"),
    Minotaure_Vanne_de_Transfert("Minotaure Vanne de Transfert"),
    OEM("OEM"),
    Propane_Trak("Propane Trak"),
    Rochester("Rochester"),
    SWARM("SWARM"),
    Sewerin("Sewerin"),
    Status("Status"),
    Stop_Trak("Stop Trak"),
    TIC("TIC"),
    TUS("TUS"),
    Temperature("Temperature"),
    Tripulse("Tripulse"),
    _4_20("4-20");


    companion object {
        /**
         * Built once from entries and keyed by fullName; associateBy would keep the last entry for
         * a repeated name, but every fullName here is distinct.
         */
        val byNameMap: Map<String, BirdzDevice> = entries.associateBy { it.fullName }

        /**
         * Exact, case-sensitive lookup: "G3 v2" gives G3_v2, while "g3 v2" or any unlisted name
         * gives null.
         */
        fun byName(deviceName: String): BirdzDevice? {
            return byNameMap[deviceName]
        }
    }
}
