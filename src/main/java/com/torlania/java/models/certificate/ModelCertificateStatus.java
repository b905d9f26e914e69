/*
 * A status reply with a reason and a list of entries, each holding an image link and a PDF link;
 * every field is read-only.
 */
package com.torlania.java.models.certificate;

import java.util.List;

public class ModelCertificateStatus {
    private String reason;
    private List<Data> data;

    public String getReason() {
        return reason;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String certImgLink;
        private String certPDFLink;

        public String getCertImgLink() {
            return certImgLink;
        }

        public String getCertPDFLink() {
            return certPDFLink;
        }
    }
}
