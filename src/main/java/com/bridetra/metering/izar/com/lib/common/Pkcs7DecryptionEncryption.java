/*
 * Wraps and unwraps data as CMS enveloped data (PKCS#7) through the Bouncy Castle library. encrypt
 * adds one key-transport entry for each Recipient that has a public key, encrypts the payload
 * under the chosen AES-CBC algorithm with a generated content key, and returns the encoded
 * structure. Both decrypt overloads parse such a structure and unwrap the content for its first
 * recipient entry with the caller's private key. The AES128 and AES256 helpers only fix the
 * algorithm identifier before delegating to encrypt, and the nested Recipient type supplies the id
 * and key that encrypt reads.
 */
package com.bridetra.metering.izar.com.lib.common;

import com.bridetra.metering.izar.base.KeyValueStore;
import com.bridetra.metering.izar.base.Session;
import com.bridetra.metering.izar.base.SessionContextProvider;
import com.bridetra.metering.izar.com.dto.model.Profile;
import com.bridetra.metering.izar.com.lib.security.XmlWriter;
import com.bridetra.metering.izar.core.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.util.Base64;
import java.util.Iterator;
import java.util.Optional;
import java.util.function.BiConsumer;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSEnvelopedDataParser;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.RecipientInformationStore;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

import org.apache.commons.io.IOUtils;

/**
 * This is a helper class for pkcs7 encryption and decryption.
 */
public final class Pkcs7DecryptionEncryption {

    static {
        // Runs once when the class loads, so the Bouncy Castle provider is registered before any
        // method here asks the JCA for ciphers; adding a provider that is already installed leaves
        // the provider list unchanged.
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * Only static methods are offered, so instances are not needed.
     */
    private Pkcs7DecryptionEncryption() {}



    /**
     * Encrypt with AES128 CBC mode.
     *
     * @param data The data which must be encrypted.
     * @return The encrypted data.
     */
    public static byte[] encryptAes128(byte[] data, Recipient... recipients) throws CMSException, IOException {
        // Same as encrypt with the 128-bit AES-CBC identifier; recipients follow the same skipping
        // rules as there.
        return encrypt(data, CMSAlgorithm.AES128_CBC, recipients);
    }



    /**
     * Encrypt with AES256 CBC mode.
     *
     * @param data The data which must be encrypted.
     * @return The encrypted data.
     */
    public static byte[] encryptAes256(byte[] data, Recipient... recipients) throws CMSException, IOException {
        return encrypt(data, CMSAlgorithm.AES256_CBC, recipients);
    }



    /**
     * The encryption method.
     *
     * @param data       The data which must be encrypted.
     * @param encryption The encryption algorithm.
     * @return The encrypted data.
     */
    public static byte[] encrypt(byte[] data, ASN1ObjectIdentifier encryption, Recipient... recipients) throws CMSException, IOException {
        // A new generator per call keeps recipient entries from one call out of the next.
        final CMSEnvelopedDataGenerator generator = new CMSEnvelopedDataGenerator();
        // Recipients whose public key is null are skipped, not rejected, so only instances built
        // from an id and key get an entry. A non-null key with a null id throws
        // NullPointerException here.
        for (final Recipient recipient : recipients) {
            final PublicKey recipientPublicKey = recipient.getPublicKey();
            if (recipientPublicKey != null) {
                // The id's UTF-8 bytes are stored as the entry's subject key identifier, which is
                // what a reader can match recipients against.
                generator.addRecipientInfoGenerator(new JceKeyTransRecipientInfoGenerator(recipient.getRecipientId().getBytes(StandardCharsets.UTF_8), recipientPublicKey));
            }
        }
        // The content is encrypted once; the single content key is then wrapped separately with
        // each recipient's public key.
        final CMSEnvelopedData cmsEnvelopedData = generator.generate(new CMSProcessableByteArray(data), new JceCMSContentEncryptorBuilder(encryption).build());
        return cmsEnvelopedData.getEncoded();
    }



    /**
     * Decrypt a pkcs7 data for the first recipient. Return null if there is no recipient.
     *
     * @param encrypted  The encrypted data.
     * @param privateKey The private key.
     * @return The decrypted data.
     */
    public static byte[] decrypt(final byte[] encrypted, final PrivateKey privateKey) throws CMSException, IOException {
        // The whole encrypted structure is parsed from the byte array before recipients are read.
        final CMSEnvelopedDataParser cmsEnvelopedDataParser = new CMSEnvelopedDataParser(encrypted);
        final RecipientInformationStore recipientInformationStore = cmsEnvelopedDataParser.getRecipientInfos();
        final Iterator<RecipientInformation> iterator = recipientInformationStore.getRecipients().iterator();
        // Only the first entry, in the store's order, is tried and its identifier is not checked,
        // so the private key must belong to that entry.
        if (iterator.hasNext()) {
            // The whole plaintext is read into memory before returning.
            return IOUtils.toByteArray(iterator.next().getContentStream(new JceKeyTransEnvelopedRecipient(privateKey)).getContentStream());
        }
        // Null, not an empty array, signals a structure with no recipient entries, so callers must
        // check for it.
        return null;
    }

    /**
     * Decrypt a pkcs7 data for the first recipient. Return an empty stream if there is no recipient.
     *
     * @param encrypted  The stream containing encrypted data.
     * @param privateKey The private key.
     * @return The stream with decrypted data.
     */
    public static InputStream decrypt(final InputStream encrypted, final PrivateKey privateKey) throws CMSException, IOException {
        final CMSEnvelopedDataParser cmsEnvelopedDataParser = new CMSEnvelopedDataParser(encrypted);
        final RecipientInformationStore recipientInformationStore = cmsEnvelopedDataParser.getRecipientInfos();
        final Iterator<RecipientInformation> iterator = recipientInformationStore.getRecipients().iterator();
        if (iterator.hasNext()) {
            // The returned stream decrypts as it reads from the encrypted stream, so the caller
            // must keep that input open until it has consumed the result.
            return iterator.next().getContentStream(new JceKeyTransEnvelopedRecipient(privateKey)).getContentStream();
        }
        // An empty stream, not null, marks the no-recipient case, unlike the byte-array overload.
        return new ByteArrayInputStream(new byte[0]);
    }



    /**
     * One class serving four roles. Each constructor fills only its own group of fields
     * and leaves the rest null, so using a role whose fields were not set throws
     * NullPointerException (e.g. get on an instance built from a Session and Context). Only
     * instances built from a recipient id and public key take part in encrypt.
     */
    public static class Recipient implements XmlWriter, SessionContextProvider, KeyValueStore {

        /**
         * Read only by encrypt: the id becomes the subject key identifier and the key wraps the
         * content key.
         */
        private String recipientId;
        private PublicKey publicKey;
        public Recipient(String recipientId, PublicKey publicKey) {
            this.recipientId = recipientId;
            this.publicKey = publicKey;
        }
        /**
         * Private, yet reachable from the enclosing class, which is how encrypt reads it.
         */
        private String getRecipientId() {
            return recipientId;
        }
        private PublicKey getPublicKey() {
            return publicKey;
        }



        /**
         * Public fields with matching getters and setters; writing a field directly and calling
         * its setter have the same effect.
         */
        public String title;
        public String subject;
        public String comment;
        public String note;
        public String location;
        public String region;
        public String address;
        public String country;
        public String postcode;
        public Profile profile;
        public String phone;
        public String email;

        public String getTitle() {
            return title;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public String getSubject() {
            return subject;
        }
        public void setSubject(String subject) {
            this.subject = subject;
        }
        public String getComment() {
            return comment;
        }
        public void setComment(String comment) {
            this.comment = comment;
        }
        public String getNote() {
            return note;
        }
        public void setNote(String note) {
            this.note = note;
        }
        public String getLocation() {
            return location;
        }
        public void setLocation(String location) {
            this.location = location;
        }
        public String getRegion() {
            return region;
        }
        public void setRegion(String region) {
            this.region = region;
        }
        public String getAddress() {
            return address;
        }
        public void setAddress(String address) {
            this.address = address;
        }
        public String getCountry() {
            return country;
        }
        public void setCountry(String country) {
            this.country = country;
        }
        public String getPostcode() {
            return postcode;
        }
        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }
        public Profile getProfile() {
            return profile;
        }
        public void setProfile(Profile profile) {
            this.profile = profile;
        }
        public String getPhone() {
            return phone;
        }
        public void setPhone(String phone) {
            this.phone = phone;
        }
        public String getEmail() {
            return email;
        }
        public void setEmail(String email) {
            this.email = email;
        }



        /**
         * Leaves every field null, which suits the plain bean role filled through the setters.
         */
        public Recipient() {
        }



        public OutputStream output;
        public Charset charset;
        /**
         * Private, so only code inside the enclosing class can create the XML-writer role.
         */
        private Recipient(OutputStream output, Charset cs) {
            this.output = output;
            this.charset = cs;
        }
        @Override
        public void writeHeader() throws IOException {
            // The declaration names the same charset that encodes it; with UTF-8 it writes <?xml
            // version='1.0' encoding='UTF-8'?> followed by a newline.
            output.write(("<?xml version='1.0' encoding='" + charset.name() + "'?>\n").getBytes(charset));
        }
        @Override
        public void writeElement(String value) throws IOException {
            // The value's bytes are written as given in the configured charset, so writeElement
            // and writeText produce identical output.
            output.write(value.getBytes(charset));
        }
        @Override
        public void writeText(String value) throws IOException {
            output.write(value.getBytes(charset));
        }



        public KeyValueStore delegate;
        private Recipient(KeyValueStore delegate) {
            this.delegate = delegate;
        }
        @Override
        public Optional<String> get(String key) {
            // Values are stored as Base64 of their UTF-8 bytes; put("k", "hi") stores "aGk=", and
            // get("k") decodes it back to "hi". A missing key stays empty, and a stored value that
            // is not Base64 makes the decoder throw IllegalArgumentException.
            return delegate.get(key).map(Base64.getDecoder()::decode) // decode base64
                    .map(Recipient::decodeUtf8);
        }
        @Override
        public void put(String key, String value) {
            delegate.put(key, Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8)));
        }
        @Override
        public void putAll(KeyValueStore o) {
            // Entries from o go to the delegate without encoding, so a later get tries to decode
            // them as Base64.
            delegate.putAll(o);
        }
        private static String decodeUtf8(byte[] b) {
            return new String(b, StandardCharsets.UTF_8);
        }



        public Session session;
        public Context context;
        private Recipient(Session session, Context context) {
            this.session = session;
            this.context = context;
        }
        @Override
        public void provide(BiConsumer<Session, Context> listener) {
            // Calls the listener once, synchronously, with the stored session and context.
            listener.accept(session, context);
        }



    }



}
