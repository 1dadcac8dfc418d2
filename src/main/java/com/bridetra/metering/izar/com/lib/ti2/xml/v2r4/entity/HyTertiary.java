/*
 * Holds a hyTertiary document: a required info element, optional parameter blocks, an XML
 * signature and a required version attribute. It is mapped to XML by the Simple annotations and to
 * JSON by writeJson and readJson. In JSON each member is keyed by a numeric field id written
 * through FieldIdWriter and read through FieldIdReader, so the id a member gets in writeJson must
 * match the case that readJson expects for it. writeJson emits every member in declaration order,
 * while readJson accepts members in any order and skips unknown ids. The getters and setters
 * return and replace the field references directly.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.SignatureType;

import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Elements are listed in the same order as the fields and as the JSON write order in writeJson.
 */
@Order(attributes = { "version" }, elements = { "info", "adp", "cpp", "ddp", "elp", "mdp", "rpp", "cdp", "rdp", "aap", "Signature" })
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "hyTertiary")
public class HyTertiary {

   // This is the only element marked required for XML, and the JSON path does not enforce it:
   // readJson sets info to null when id 91 carries a JSON null and leaves it unchanged when the id
   // is absent.
   @Element(name = "info", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmInfo info;

   @Element(name = "adp", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmADP adp;

   @Element(name = "cpp", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmCPP cpp;

   @Element(name = "ddp", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmDDP ddp;

   @Element(name = "elp", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmELP elp;

   @Element(name = "mdp", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmMDP mdp;

   @Element(name = "rpp", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmRPP rpp;

   @Element(name = "cdp", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmCDP cdp;

   @Element(name = "rdp", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmRDP rdp;

   @Element(name = "aap", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmAAP aap;

   // Unlike the other elements, the signature lives in the W3C XML Signature namespace and keeps
   // its capitalized element name.
   @Element(name = "Signature", required = false)
   @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
   private SignatureType signature;

   // Version is mapped as an XML attribute rather than an element, so it has no namespace
   // annotation and is listed under attributes in @Order.
   @Attribute(name = "version", required = true)
   private String version;

    // Writes a JSON object whose keys are field ids from fieldIds. Each non-string member goes
    // through the adapter that TypeAdapterLookup returns for the declared class and the current
    // value, and version is written directly as a string.
    public final void writeJson(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter out, app.codec.FieldIdWriter fieldIds) throws java.io.IOException {
        out.beginObject();
        // compares against this, so every field is written, null ones included
        if ((Object) this != this.info) {
            // This id must equal the case label in readJson for the same field, 91 for info, or
            // the value is read back into another field or skipped.
            fieldIds.writeFieldId(out, 91);
            // The adapter receives info even when it is null, so a null member still gets its id
            // key followed by whatever that adapter writes for null; an adapter such as
            // DmAuthorizedKeyAdapter writes a JSON null.
            TypeAdapterLookup.adapterFor(gson, DmInfo.class, info).write(out, info);
        }
        if ((Object) this != this.adp) {
            fieldIds.writeFieldId(out, 105);
            TypeAdapterLookup.adapterFor(gson, DmADP.class, adp).write(out, adp);
        }
        if ((Object) this != this.cpp) {
            fieldIds.writeFieldId(out, 247);
            TypeAdapterLookup.adapterFor(gson, DmCPP.class, cpp).write(out, cpp);
        }
        if ((Object) this != this.ddp) {
            fieldIds.writeFieldId(out, 556);
            TypeAdapterLookup.adapterFor(gson, DmDDP.class, ddp).write(out, ddp);
        }
        if ((Object) this != this.elp) {
            fieldIds.writeFieldId(out, 102);
            TypeAdapterLookup.adapterFor(gson, DmELP.class, elp).write(out, elp);
        }
        if ((Object) this != this.mdp) {
            fieldIds.writeFieldId(out, 257);
            TypeAdapterLookup.adapterFor(gson, DmMDP.class, mdp).write(out, mdp);
        }
        if ((Object) this != this.rpp) {
            fieldIds.writeFieldId(out, 297);
            TypeAdapterLookup.adapterFor(gson, DmRPP.class, rpp).write(out, rpp);
        }
        if ((Object) this != this.cdp) {
            fieldIds.writeFieldId(out, 23);
            TypeAdapterLookup.adapterFor(gson, DmCDP.class, cdp).write(out, cdp);
        }
        if ((Object) this != this.rdp) {
            fieldIds.writeFieldId(out, 71);
            TypeAdapterLookup.adapterFor(gson, DmRDP.class, rdp).write(out, rdp);
        }
        if ((Object) this != this.aap) {
            fieldIds.writeFieldId(out, 47);
            TypeAdapterLookup.adapterFor(gson, DmAAP.class, aap).write(out, aap);
        }
        if ((Object) this != this.signature) {
            fieldIds.writeFieldId(out, 465);
            // Signature uses id 465 and the SignatureType class from the xmldsig package, the same
            // class that readJson asks Gson for.
            TypeAdapterLookup.adapterFor(gson, SignatureType.class, signature).write(out, signature);
        }
        if ((Object) this != this.version) {
            fieldIds.writeFieldId(out, 22);
            // JsonWriter.value writes a JSON null when version is null, so id 22 is still followed
            // by a value.
            out.value(version);
        }
        out.endObject();
    }

    // Fills this instance from a JSON object like the one writeJson produces, matching each
    // numeric field id to a member. Ids may arrive in any order, and a repeated id overwrites the
    // earlier value.
    public final void readJson(com.google.gson.Gson gson, com.google.gson.stream.JsonReader in, app.codec.FieldIdReader fieldIds) throws java.io.IOException {
        in.beginObject();
        while (in.hasNext()) {
            // The id is read before the value, which leaves the reader on that member's value for
            // the peek below.
            final int __fieldId = fieldIds.readFieldId(in);
            // The check is made once per member. A non-null value is read by the type's adapter
            // and the loop continues; a null value sets the field to null and falls through to the
            // nextNull call after the switch.
            final boolean __notNull = in.peek() != com.google.gson.stream.JsonToken.NULL;
            switch (__fieldId) {
            case 91:
                if (__notNull) {
                    // Reading looks up the adapter by the declared class alone, whereas writeJson
                    // also passes the value to TypeAdapterLookup.
                    this.info = gson.getAdapter(DmInfo.class).read(in);
                    // continue skips the nextNull call below, because the adapter has already
                    // consumed the value.
                    continue;
                } else {
                    this.info = null;
                }
                // break leads to in.nextNull(), which consumes the null token that the peek left
                // unread.
                break;
            case 105:
                if (__notNull) {
                    this.adp = gson.getAdapter(DmADP.class).read(in);
                    continue;
                } else {
                    this.adp = null;
                }
                break;
            case 247:
                if (__notNull) {
                    this.cpp = gson.getAdapter(DmCPP.class).read(in);
                    continue;
                } else {
                    this.cpp = null;
                }
                break;
            case 556:
                if (__notNull) {
                    this.ddp = gson.getAdapter(DmDDP.class).read(in);
                    continue;
                } else {
                    this.ddp = null;
                }
                break;
            case 102:
                if (__notNull) {
                    this.elp = gson.getAdapter(DmELP.class).read(in);
                    continue;
                } else {
                    this.elp = null;
                }
                break;
            case 257:
                if (__notNull) {
                    this.mdp = gson.getAdapter(DmMDP.class).read(in);
                    continue;
                } else {
                    this.mdp = null;
                }
                break;
            case 297:
                if (__notNull) {
                    this.rpp = gson.getAdapter(DmRPP.class).read(in);
                    continue;
                } else {
                    this.rpp = null;
                }
                break;
            case 23:
                if (__notNull) {
                    this.cdp = gson.getAdapter(DmCDP.class).read(in);
                    continue;
                } else {
                    this.cdp = null;
                }
                break;
            case 71:
                if (__notNull) {
                    this.rdp = gson.getAdapter(DmRDP.class).read(in);
                    continue;
                } else {
                    this.rdp = null;
                }
                break;
            case 47:
                if (__notNull) {
                    this.aap = gson.getAdapter(DmAAP.class).read(in);
                    continue;
                } else {
                    this.aap = null;
                }
                break;
            case 465:
                if (__notNull) {
                    this.signature = gson.getAdapter(SignatureType.class).read(in);
                    continue;
                } else {
                    this.signature = null;
                }
                break;
            case 22:
                if (__notNull) {
                    // A boolean token becomes the text true or false, and nextString returns
                    // strings and numbers as text, so a version of 2 in JSON reads as "2".
                    this.version = in.peek() != com.google.gson.stream.JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                    continue;
                } else {
                    this.version = null;
                }
                break;
            default:
                // unknown field, skip
                in.skipValue();
                // continue rather than break, because skipValue has already consumed the value and
                // nextNull would then run against the next token.
                continue;
            }
            // Only the null branches reach this call, since every other path continues, so the
            // peeked null is still waiting here.
            in.nextNull();
        }
        in.endObject();
    }

   /**
    * Gets the value of the info property.
    *
    */
   @java.lang.SuppressWarnings("all")
public DmInfo getInfo() {
       return this.info;
   }

   /**
    * Sets the value of the info property.
    *
    */
   @java.lang.SuppressWarnings("all")
public void setInfo(final DmInfo info) {
       // There is no null check, so a null info is written to JSON as a null member even though
       // the XML annotation marks it required.
       this.info = info;
   }

   /**
    * Gets the value of the adp property.
    *
    */
   @java.lang.SuppressWarnings("all")
public DmADP getAdp() {
       return this.adp;
   }

   /**
    * Sets the value of the adp property.
    *
    */
   @java.lang.SuppressWarnings("all")
public void setAdp(final DmADP adp) {
       this.adp = adp;
   }

   /**
    * Gets the value of the cpp property.
    *
    */
   @java.lang.SuppressWarnings("all")
public DmCPP getCpp() {
       return this.cpp;
   }

   /**
    * Sets the value of the cpp property.
    *
    */
   @java.lang.SuppressWarnings("all")
public void setCpp(final DmCPP cpp) {
       this.cpp = cpp;
   }

   /**
    * Gets the value of the ddp property.
    *
    */
   @java.lang.SuppressWarnings("all")
public DmDDP getDdp() {
       return this.ddp;
   }

   /**
    * Sets the value of the ddp property.
    *
    */
   @java.lang.SuppressWarnings("all")
public void setDdp(final DmDDP ddp) {
       this.ddp = ddp;
   }

   /**
    * Gets the value of the elp property.
    *
    */
   @java.lang.SuppressWarnings("all")
public DmELP getElp() {
       return this.elp;
   }

   /**
    * Sets the value of the elp property.
    *
    */
   @java.lang.SuppressWarnings("all")
public void setElp(final DmELP elp) {
       this.elp = elp;
   }

   /**
    * Gets the value of the mdp property.
    *
    */
   @java.lang.SuppressWarnings("all")
public DmMDP getMdp() {
       return this.mdp;
   }

   /**
    * Sets the value of the mdp property.
    *
    */
   @java.lang.SuppressWarnings("all")
public void setMdp(final DmMDP mdp) {
       this.mdp = mdp;
   }

   /**
    * Gets the value of the rpp property.
    *
    */
   @java.lang.SuppressWarnings("all")
public DmRPP getRpp() {
       return this.rpp;
   }

   /**
    * Sets the value of the rpp property.
    *
    */
   @java.lang.SuppressWarnings("all")
public void setRpp(final DmRPP rpp) {
       this.rpp = rpp;
   }

   /**
    * Gets the value of the cdp property.
    *
    */
   @java.lang.SuppressWarnings("all")
public DmCDP getCdp() {
       return this.cdp;
   }

   /**
    * Sets the value of the cdp property.
    *
    */
   @java.lang.SuppressWarnings("all")
public void setCdp(final DmCDP cdp) {
       this.cdp = cdp;
   }

   /**
    * Gets the value of the rdp property.
    *
    */
   @java.lang.SuppressWarnings("all")
public DmRDP getRdp() {
       return this.rdp;
   }

   /**
    * Sets the value of the rdp property.
    *
    */
   @java.lang.SuppressWarnings("all")
public void setRdp(final DmRDP rdp) {
       this.rdp = rdp;
   }

   /**
    * Gets the value of the aap property.
    *
    */
   @java.lang.SuppressWarnings("all")
public DmAAP getAap() {
       return this.aap;
   }

   /**
    * Sets the value of the aap property.
    *
    */
   @java.lang.SuppressWarnings("all")
public void setAap(final DmAAP aap) {
       this.aap = aap;
   }

   /**
    * Gets the value of the signature property.
    *
    */
   @java.lang.SuppressWarnings("all")
public SignatureType getSignature() {
       return this.signature;
   }

   /**
    * Sets the value of the signature property.
    *
    */
   @java.lang.SuppressWarnings("all")
public void setSignature(final SignatureType signature) {
       this.signature = signature;
   }

   /**
    * Gets the value of the version property.
    *
    */
   @java.lang.SuppressWarnings("all")
public String getVersion() {
       return this.version;
   }

   /**
    * Sets the value of the version property.
    *
    */
   @java.lang.SuppressWarnings("all")
public void setVersion(final String version) {
       // Any string is accepted, including null, in which case writeJson emits id 22 followed by a
       // JSON null.
       this.version = version;
   }
}
